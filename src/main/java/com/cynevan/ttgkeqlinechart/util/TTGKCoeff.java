/*
 * Plain holder for one biquad section's six coefficients; nothing here computes or checks them,
 * and each starts at 0.0.
 */
package com.cynevan.ttgkeqlinechart.util;

// 一节双二阶滤波器系数（已按 a0 归一化）
public class TTGKCoeff {
    /**
     * In the standard biquad form these are numerator terms, with a0..a2 as denominator terms of
     * H(z) = (b0 + b1z^-1 + b2z^-2) / (a0 + a1z^-1 + a2z^-2).
     */
    private double b0, b1, b2;
    private double a0, a1, a2;

    public double getB0() {
        return b0;
    }

    public void setB0(double b0) {
        this.b0 = b0;
    }

    public double getB1() {
        return b1;
    }

    public void setB1(double b1) {
        this.b1 = b1;
    }

    public double getB2() {
        return b2;
    }

    public void setB2(double b2) {
        this.b2 = b2;
    }

    public double getA0() {
        return a0;
    }

    public void setA0(double a0) {
        this.a0 = a0;
    }

    public double getA1() {
        return a1;
    }

    public void setA1(double a1) {
        this.a1 = a1;
    }

    public double getA2() {
        return a2;
    }

    public void setA2(double a2) {
        this.a2 = a2;
    }
}
