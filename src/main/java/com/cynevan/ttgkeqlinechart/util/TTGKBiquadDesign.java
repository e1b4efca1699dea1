/*
 * Computes biquad filter coefficients for one peaking or low-shelf equalizer band from a gain in
 * dB, a center frequency, a Q and a sample rate. The six terms are returned in a TTGKCoeff scaled
 * so that a0 is 1, and TTGKFreqResponse can evaluate that object to get the band's curve.
 */
package com.cynevan.ttgkeqlinechart.util;

public class TTGKBiquadDesign {

    public static final int TYPE_PEAK = 0;
    public static final int TYPE_LOWSHELF = 1;

    public static TTGKCoeff getSectionsMatrixWithGain(int gain,
                                                      int freq,
                                                      float q,
                                                      int type,
                                                      boolean isLogPort,
                                                      int fs) {
        // With isLogPort set, TYPE_PEAK becomes 10 and TYPE_LOWSHELF becomes 11, which match no
        // case, so the default pass-through coefficients are used.
        type += isLogPort ? 1 * 10 : 0;
        double A;
        double w0;
        double b0, b1, b2, a0, a1, a2, sn, cs, alpha;
        // A is the linear amplitude for half the dB gain: gain 6 gives A = 10^(6/40) ≈ 1.41, and
        // gain 0 gives A = 1, which makes the peak filter flat.
        A = Math.pow(10, gain / 40.0);
        double beta = Math.sqrt(A);
        // The 2.0 keeps the division in floating point; freq 1000 at fs 48000 gives w0 ≈ 0.131
        // rad.
        w0 = 2.0 * freq / fs * Math.PI; // 2 * PI * freq / fs
        cs = Math.cos(w0);
        sn = Math.sin(w0);
        // alpha sets the bandwidth: a larger q gives a smaller alpha and a narrower band.
        alpha = sn / (2.0f * q);
        switch (type) {
            case TYPE_PEAK:
                b0 = 1 + (alpha * A);
                b1 = -2 * cs;
                b2 = 1 - (alpha * A);
                a0 = 1 + (alpha / A);
                a1 = -2 * cs;
                a2 = 1 - (alpha / A);
                break;
            case TYPE_LOWSHELF:
                b0 = A * ((A + 1) - (A - 1) * cs + 2 * beta * alpha);
                b1 = 2 * A * ((A - 1) - (A + 1) * cs);
                b2 = A * ((A + 1) - (A - 1) * cs - 2 * beta * alpha);
                a0 = (A + 1) + (A - 1) * cs + 2 * beta * alpha;
                a1 = -2 * ((A - 1) + (A + 1) * cs);
                a2 = (A + 1) + (A - 1) * cs - 2 * beta * alpha;
                break;
            // Any other type gives b0 = a0 = 1 with all other terms zero, which passes the signal
            // unchanged.
            default:
                b0 = 1;
                b1 = 0;
                b2 = 0;
                a0 = 1;
                a1 = 0;
                a2 = 0;
                break;
        }
        TTGKCoeff mTTGKCoeff = new TTGKCoeff();
        // Every term is divided by a0, so the stored a0 is exactly 1 and only the ratios matter.
        mTTGKCoeff.setB0(b0 / a0);
        mTTGKCoeff.setB1(b1 / a0);
        mTTGKCoeff.setB2(b2 / a0);
        mTTGKCoeff.setA0(a0 / a0);
        mTTGKCoeff.setA1(a1 / a0);
        mTTGKCoeff.setA2(a2 / a0);
        return mTTGKCoeff;
    }
}
