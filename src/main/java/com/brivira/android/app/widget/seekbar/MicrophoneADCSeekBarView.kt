package com.brivira.android.app.widget.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.SizeUtils
import com.brivira.android.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 麦克风 ADC 增益滑杆（与 DACSeekBarView 同样式），范围由 setRange 设置，单位 dB
 */
class MicrophoneADCSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    // ADC 增益 OnADCChangeListener
    interface OnADCChangeListener {
        fun onDACChanged(value: Int, fromUser: Boolean)
        fun onStopTrackingTouch(value: Int)
        fun onStartTrackingTouch()
    }

    private var changeListener: OnADCChangeListener? = null
    private var isDragging = false

    // 画笔
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#26000000") // 15%黑色
        style = Paint.Style.STROKE
        strokeWidth = 1f * resources.displayMetrics.density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = SizeUtils.dp2px(8f).toFloat()
        textAlign = Paint.Align.CENTER
    }

    // 范围与刻度
    private var minValue = -15
    private var maxValue = 15
    private var tickValues = buildTicks()

    // 滑杆参数
    private var seekBarHeight = 10f * resources.displayMetrics.density
    private var thumbSize = 13f * resources.displayMetrics.density
    private var cornerRadius = 5f * resources.displayMetrics.density

    // 当前值，拖动时圆点跟随手指（浮点）
    private var currentValue = 0
    private var currentFloatValue = 0f

    private val thumbDrawable: Drawable? =
        ResourcesCompat.getDrawable(resources, R.drawable.ic_audio_channel_thumb, null)

    init {
        // 与 DACSeekBarView 共用属性
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.DACSeekBarView)
            try {
                currentValue = a.getInt(R.styleable.DACSeekBarView_dacValue, currentValue)
                seekBarHeight = a.getDimension(R.styleable.DACSeekBarView_seekBarHeight, seekBarHeight)
                thumbSize = a.getDimension(R.styleable.DACSeekBarView_thumbSize, thumbSize)
                cornerRadius = a.getDimension(R.styleable.DACSeekBarView_cornerRadius, cornerRadius)
            } finally {
                a.recycle()
            }
        }
        currentValue = currentValue.coerceIn(minValue, maxValue)
        currentFloatValue = currentValue.toFloat()
    }

    // 刻度：取能整除范围、不超过 6 段的步长
    private fun buildTicks(): IntArray {
        val range = maxValue - minValue
        val step = intArrayOf(1, 2, 3, 4, 5, 6, 10, 12, 15, 20, 30).firstOrNull { range % it == 0 && range / it <= 6 }
            ?: max(1, range)
        return (minValue..maxValue step step).toList().toIntArray()
    }

    private fun label(value: Int) = "${if (value > 0) "+" else ""}${value}dB"

    // 左右边距：保证两端圆点和文字都在控件内
    private fun edgePadding(): Float {
        val maxTextWidth = tickValues.maxOfOrNull { textPaint.measureText(label(it)) } ?: 0f
        return max(thumbSize / 2, maxTextWidth / 2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textHeight = textPaint.textSize + 1f * resources.displayMetrics.density
        val desiredHeight = paddingTop + paddingBottom + thumbSize.toInt() + textHeight.toInt()
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSizeAndState(desiredHeight, heightMeasureSpec, 0)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + edgePadding()
        val right = width - paddingRight - edgePadding()
        val top = paddingTop + thumbSize / 2
        val bottom = top + seekBarHeight

        // 滑杆
        val rect = RectF(left, top, right, bottom)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)

        // 刻度文字
        val range = (maxValue - minValue).toFloat()
        val textY = bottom + 20f * resources.displayMetrics.density
        for (value in tickValues) {
            canvas.drawText(label(value), left + (value - minValue) / range * (right - left), textY, textPaint)
        }

        // 圆点
        val value = if (isDragging) currentFloatValue else currentValue.toFloat()
        val circleX = left + (right - left) * ((value - minValue) / range)
        val circleY = top + seekBarHeight / 2
        thumbDrawable?.setBounds(
            (circleX - thumbSize / 2).toInt(), (circleY - thumbSize / 2).toInt(),
            (circleX + thumbSize / 2).toInt(), (circleY + thumbSize / 2).toInt()
        )
        thumbDrawable?.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                changeListener?.onStartTrackingTouch()
                updateValueFromTouch(event.x)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                updateValueFromTouch(event.x)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                updateValueFromTouch(event.x)
                // 松手吸附到整数档位
                isDragging = false
                currentFloatValue = currentValue.toFloat()
                invalidate()
                changeListener?.onStopTrackingTouch(currentValue)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    // 根据触摸位置更新值
    private fun updateValueFromTouch(x: Float) {
        val left = paddingLeft + edgePadding()
        val right = width - paddingRight - edgePadding()
        val progress = (x.coerceIn(left, right) - left) / (right - left)
        currentFloatValue = (minValue + progress * (maxValue - minValue)).coerceIn(minValue.toFloat(), maxValue.toFloat())
        val roundedValue = currentFloatValue.roundToInt().coerceIn(minValue, maxValue)
        if (roundedValue != currentValue) {
            currentValue = roundedValue
            changeListener?.onDACChanged(currentValue, true)
        }
        invalidate()
    }

    // 设置当前值
    fun setADCValue(value: Int) {
        val newValue = value.coerceIn(minValue, maxValue)
        if (newValue != currentValue) {
            currentValue = newValue
            currentFloatValue = newValue.toFloat()
            changeListener?.onDACChanged(currentValue, false)
            invalidate()
        }
    }

    // 设置范围
    fun setRange(min: Int, max: Int) {
        minValue = min
        maxValue = max
        tickValues = buildTicks()
        setADCValue(currentValue)
        invalidate()
    }

    fun getMinValue(): Int = minValue

    fun getMaxValue(): Int = maxValue

    fun setOnADCChangeListener(listener: OnADCChangeListener) {
        changeListener = listener
    }
}
