/*
 * Builds frequency axes and per-band equalizer responses for charting. generateFrequencyPoints
 * spaces points evenly on a log scale, and calculateCombinedAmplitude evaluates a set of peaking
 * bands at those points.
 */
package com.brivira.android.app.util

import com.brivira.android.app.util.ttgk.MyTTGKBiquadDesign
import com.cynevan.ttgkeqlinechart.util.TTGKCoeff
import com.cynevan.ttgkeqlinechart.util.TTGKFreqResponse
import kotlin.math.log10
import kotlin.math.pow

object CustomizeEffectHelper {
    /**
     * 生成对数分布的频率点数组
     *
     * 创建一个在对数尺度上均匀分布的频率数组，常用于音频处理和滤波器设计
     * 例如：生成20Hz到20kHz的频率点，用于绘制滤波器频率响应
     *
     * @param start 起始频率（如20Hz）
     * @param end 结束频率（如20000Hz）
     * @param numPoints 频率点总数
     * @return 对数频率点数组
     */
    fun generateFrequencyPoints(start: Float, end: Float, numPoints: Int): FloatArray {
        val points = FloatArray(numPoints)

        // 将频率转换到对数尺度
        val logStart = log10(start)
        val logEnd = log10(end)

        // 计算对数尺度上的步长
        val step = (logEnd - logStart) / (numPoints - 1)

        // 生成对数分布的频率点
        for (i in 0 until numPoints) {
            // 在对数尺度上均匀分布，然后转换回线性尺度
            val logFreq = logStart + step * i
            points[i] = 10f.pow(logFreq)
        }
        return points
    }

    fun calculateCombinedAmplitude(
        freqPoints: FloatArray,
        freqs: FloatArray,
        gains: FloatArray,
        qs: FloatArray,
        dacOffset: Int,
        sampleRate: Int
    ): FloatArray {
        val numPoints = freqPoints.size
        // Empty input or band arrays of unequal length give an empty array rather than an
        // exception.
        if (numPoints == 0 || freqs.isEmpty() || gains.isEmpty() || qs.isEmpty()) {
            return floatArrayOf()
        }
        if (freqs.size != gains.size || gains.size != qs.size) {
            return floatArrayOf()
        }
        val freqResponse = FloatArray(freqPoints.size)
        val coeffs: MutableList<TTGKCoeff> = mutableListOf()
        for (i in freqs.indices) {
            // Each band yields one coefficient set, and the band frequency is truncated to Int, so
            // 1000.7 Hz is designed as 1000 Hz.
            val coeff = MyTTGKBiquadDesign.getSectionsMatrixWithGain(
                gains[i].toDouble(),
                freqs[i].toInt(),
                qs[i],
                0,
                false,
                sampleRate
            )
            coeffs.add(coeff)
        }
        // All band sections go to getFreqzn together, so the result is one response per point, not
        // one per band.
        val result = TTGKFreqResponse.getFreqzn(
            coeffs,
            sampleRate,
            freqPoints
        )
        for (i in freqPoints.indices) {
            // dacOffset shifts every point by the same amount, so a value of 3.5 with an offset of
            // -2 becomes 1.5.
            freqResponse[i] = result[i].toFloat() + dacOffset
        }
        return freqResponse
    }
}
