/*
 * An immutable complex number with add, multiply and divide. Each operation exists as a static
 * two-argument method and as an instance shortcut that delegates to it, and each one returns a new
 * object. TTGKFreqResponse builds its transfer function out of these.
 */
package com.cynevan.ttgkeqlinechart.util;

public class TTGKComplex {
    private double real;
    private double imag;

    public TTGKComplex(double real, double imag) {
        this.real = real;
        this.imag = imag;
    }

    public static TTGKComplex make(double real, double imag) {
        return new TTGKComplex(real, imag);
    }

    public static TTGKComplex add(TTGKComplex z1, TTGKComplex z2) {
        return make(z1.getReal() + z2.getReal(), z1.getImag() + z2.getImag());
    }

    public static TTGKComplex multiply(TTGKComplex z1, TTGKComplex z2) {
        // (a+bi)(c+di) = (ac-bd) + (ad+bc)i, so (1+2i)(3+4i) = -5+10i.
        return make(z1.getReal() * z2.getReal() - z1.getImag() * z2.getImag(), z1.getReal() * z2.getImag() + z1.getImag()
                * z2.getReal());
    }

    public static TTGKComplex divide(TTGKComplex z1, TTGKComplex z2) {
        // Dividing multiplies by the conjugate of z2 and divides by its squared magnitude, so
        // (1+2i)/(3+4i) = (11+2i)/25 = 0.44+0.08i; dividing zero by zero gives NaN parts.
        return make((z1.getReal() * z2.getReal() + z1.getImag() * z2.getImag())
                        / (z2.getReal() * z2.getReal() + z2.getImag() * z2.getImag()),
                (z1.getImag() * z2.getReal() - z1.getReal() * z2.getImag())
                        / (z2.getReal() * z2.getReal() + z2.getImag() * z2.getImag()));
    }

    public double getReal() {
        return real;
    }

    public double getImag() {
        return imag;
    }

    public TTGKComplex add(TTGKComplex z) {
        return add(this, z);
    }

    public TTGKComplex mul(TTGKComplex z) {
        return multiply(this, z);
    }

    public TTGKComplex div(TTGKComplex z) {
        return divide(this, z);
    }
}
