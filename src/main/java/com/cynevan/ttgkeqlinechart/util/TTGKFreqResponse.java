/*
 * Evaluates the frequency response of biquad sections. getFreqw forms H = (b0 + b1 z + b2 z²)/(a0
 * + a1 z + a2 z²) at one angular frequency, and its list overload multiplies the sections to
 * cascade them. getFreqzn converts each requested frequency in Hz to radians and returns the
 * magnitude in dB.
 */
package com.cynevan.ttgkeqlinechart.util;

import java.util.List;

public class TTGKFreqResponse {
    public static double getAmplitude(TTGKComplex z) {
        return Math.sqrt(Math.pow(z.getReal(), 2) + Math.pow(z.getImag(), 2));
    }

    public static TTGKComplex getFreqw(TTGKCoeff f, double w) {
        // z is e^(-jw) = cos w - j sin w, so z·z is e^(-2jw), the two-sample delay term.
        TTGKComplex z = new TTGKComplex(Math.cos(w), -Math.sin(w));
        return z.mul(z).mul(new TTGKComplex(f.getB2(), 0))
                .add(z.mul(new TTGKComplex(f.getB1(), 0)))
                .add(new TTGKComplex(f.getB0(), 0)).div(
                        z.mul(z).mul(new TTGKComplex(f.getA2(), 0)).
                                add(z.mul(new TTGKComplex(f.getA1(), 0)))
                                .add(new TTGKComplex(f.getA0(), 0)));

    }

    public static TTGKComplex getFreqw(List<TTGKCoeff> fList, double w) {
        // The list must hold at least one section, because get(0) throws on an empty list.
        TTGKComplex rst = getFreqw(fList.get(0), w);
        for (int i = 1; i < fList.size(); ++i) {
            rst = rst.mul(getFreqw(fList.get(i), w));
        }
        return rst;
    }

    public static double[] getFreqzn(TTGKCoeff fcoeff, int fs, float[] fn) {
        double[] rst = new double[fn.length];
        for (int i = 0; i < fn.length; ++i) {
            // 20·log10 turns magnitude into dB: a magnitude of 2 gives about 6.02 dB, and zero
            // gives negative infinity. For fn 12000 at fs 48000, w is π/2.
            rst[i] = 20 * Math.log10(Math.abs(getAmplitude(getFreqw(fcoeff,
                    (2 * Math.PI * fn[i]) / fs))));
        }

        return rst;
    }

    public static double[] getFreqzn(List<TTGKCoeff> fList, int fs, float[] fn) {
        double[] rst = new double[fn.length];
        for (int i = 0; i < fn.length; ++i) {
            rst[i] = 20 * Math.log10(Math.abs(getAmplitude(getFreqw(fList,
                    (2 * Math.PI * fn[i]) / fs))));
        }

        return rst;
    }
}
