/*
 * Builds one second-order (biquad) equalizer section, either a peak or a low-shelf filter, from a
 * gain in dB, a centre or corner frequency, a Q and a sample rate. When bypassed it builds a
 * pass-through section instead. Every raw coefficient is divided by a0, so the returned TTGKCoeff
 * always has A0 = 1 and the same response as the unnormalised set.
 */
package com.brivira.android.app.util.ttgk;

import com.cynevan.ttgkeqlinechart.util.TTGKCoeff;

public class MyTTGKBiquadDesign {
    public static final int TYPE_PEAK = 0;
    public static final int TYPE_LOWSHELF = 1;

    public static TTGKCoeff getSectionsMatrixWithGain(double gain, int fc, float q, int type, boolean bypass,
                                                int fs) {
        double a0, a1, a2, b0, b1, b2;
        // variables only needed for this biquad algorithm
        double A;
        double sqrt_A;
        double fc_Q_hat;
        double ω0;
        int t = bypass ? 1 : 0;
        double Q = q;
        // Bypass shifts the type by 10, which falls through to the pass-through coefficients
        int totalTypes = (t * 10) + type;
        // Only 0 (peak) and 1 (low shelf) without bypass have cases. Any other type value also
        // lands in the default, which gives b0 = a0 = 1 and everything else 0, so the output
        // equals the input.
        switch (totalTypes) {
            case 0:
                // Peak
                A = Math.pow(10, gain / 40d);
                // The centre frequency in radians per sample, for example fc 1000 and fs 48000
                // give about 0.131.
                ω0 = 2 * Math.PI * fc / fs;
                fc_Q_hat = Math.sin(ω0) / (2 * Q);
                b0 = (1 + fc_Q_hat * A);
                b1 = (-2 * Math.cos(ω0));
                b2 = (1 - fc_Q_hat * A);
                a0 = (1 + fc_Q_hat / A);
                a1 = (-2 * Math.cos(ω0));
                a2 = (1 - fc_Q_hat / A);
                break;
            case 1:
                // Low shelf
                A = Math.pow(10, gain / 40d);
                sqrt_A = Math.sqrt(A);
                ω0 = 2 * Math.PI * fc / fs;
                fc_Q_hat = Math.sin(ω0) / (2 * Q);
                b0 = A * ((A + 1) - (A - 1) * Math.cos(ω0) + 2 * sqrt_A * fc_Q_hat);
                b1 = 2 * A * ((A - 1) - (A + 1) * Math.cos(ω0));
                b2 = A * ((A + 1) - (A - 1) * Math.cos(ω0) - 2 * sqrt_A * fc_Q_hat);
                a0 = (A + 1) + (A - 1) * Math.cos(ω0) + 2 * sqrt_A * fc_Q_hat;
                a1 = -2 * ((A - 1) + (A + 1) * Math.cos(ω0));
                a2 = (A + 1) + (A - 1) * Math.cos(ω0) - 2 * sqrt_A * fc_Q_hat;
                break;
            default:
                a0 = 1;
                a1 = 0;
                a2 = 0;
                b0 = 1;
                b1 = 0;
                b2 = 0;
        }

        TTGKCoeff coeff = new TTGKCoeff();
        coeff.setB0(b0 / a0);
        coeff.setB1(b1 / a0);
        coeff.setB2(b2 / a0);
        coeff.setA0(a0 / a0);
        coeff.setA1(a1 / a0);
        coeff.setA2(a2 / a0);

        return coeff;
    }
}
