/*
 * Passes value, range and listener calls through to DACSeekBarView and adds a tick list built from
 * the range. The constructor starts with the range -15 to 15.
 */
package com.brivira.android.app.widget.seekbar

import android.content.Context
import android.util.AttributeSet
import kotlin.math.max

/**
 * 麦克风 ADC 增益滑杆（即 DACSeekBarView），范围由 setRange 设置，单位 dB
 */
class MicrophoneADCSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : DACSeekBarView(context, attrs, defStyleAttr) {

    // ADC 增益 OnADCChangeListener
    interface OnADCChangeListener : OnDACChangeListener

    init {
        setRange(-15, 15)
    }

    // 刻度：取能整除范围、不超过 6 段的步长，两端即最小、最大值
    private fun buildTicks(minValue: Int, maxValue: Int): IntArray {
        val range = maxValue - minValue
        // For -15..15 the range is 30. Steps 1 to 4 either give more than 6 segments or leave a
        // remainder, so 5 is picked and the ticks are -15, -10, -5, 0, 5, 10, 15. A range of 7
        // matches no step and falls back to one segment.
        val step = intArrayOf(1, 2, 3, 4, 5, 6, 10, 12, 15, 20, 30).firstOrNull { range % it == 0 && range / it <= 6 }
            ?: max(1, range)
        return (minValue..maxValue step step).toList().toIntArray()
    }

    // 设置当前值
    fun setADCValue(value: Int) = setDACValue(value)

    // 设置范围
    fun setRange(min: Int, max: Int) {
        setDACRange(min, max)
        tickValues = buildTicks(min, max)
        setDACValue(getDACValue())
    }

    /**
     * The chosen step always divides the range, so the first and last ticks are the min and max
     * passed to setRange.
     */
    fun getMinValue(): Int = tickValues.first()

    fun getMaxValue(): Int = tickValues.last()

    fun setOnADCChangeListener(listener: OnADCChangeListener) = setOnDACChangeListener(listener)
}
