/*
 * Draws a horizontal stepped slider for an integer DAC value between minValue and maxValue, which
 * default to -8 and 4, with dB labels under the track and a drawable thumb on it. While dragging,
 * touch events move a continuous float position and emit an integer change whenever the rounded
 * step changes. On release the slider snaps to a whole step and then reports the final value.
 * onDraw and updateValueFromTouch both derive the track ends from padding, thumb size and the
 * widest label, so a touch x and the thumb x map onto the same scale. Drawing and touch share
 * currentValue, currentFloatValue and isDragging, and setDACRange changes the bounds that all of
 * the position math divides by.
 */
package com.brivira.android.app.widget.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.SizeUtils
import com.brivira.android.R
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

open class DACSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    // DAC 滤波器档位 OnDACChangeListener
    interface OnDACChangeListener {
        /**
         * Called with the new integer step; fromUser is true for touch-driven changes and false
         * for setDACValue.
         */
        fun onDACChanged(value: Int, fromUser: Boolean)
        fun onStartTrackingTouch()
        /**
         * Receives the value after snapping on ACTION_UP or ACTION_CANCEL.
         */
        fun onStopTrackingTouch(value: Int)
    }

    private var changeListener: OnDACChangeListener? = null
    /**
     * True from ACTION_DOWN until release; while it is true, onDraw places the thumb from
     * currentFloatValue instead of currentValue.
     */
    private var isDragging = false

    // 画笔
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 设置
    private var minValue = -8  // 最小档位
    private var maxValue = 4   // 最大档位
    /**
     * Every position formula divides by this, so the range must span at least one step; with the
     * defaults it is 12.
     */
    private var totalSteps = maxValue - minValue  // 档位总范围

    // 刻度值：分别为 -8, -6, -4, -2, 0, 2, 4
    protected var tickValues = intArrayOf(-8, -6, -4, -2, 0, 2, 4)

    // 滑杆参数
    private var seekBarHeight = 10f * resources.displayMetrics.density  // 滑杆高度（dp转px）
    private var thumbSize = 13f * resources.displayMetrics.density      // 圆点大小（dp转px）
    private var cornerRadius = 5f * resources.displayMetrics.density     // 圆角

    // 当前滤波器值 (DAC-Value），默认 0
    private var currentValue = 0
    /**
     * Unrounded position while dragging, such as -2.3; snapping and setDACValue set it back to the
     * whole step.
     */
    private var currentFloatValue = 0f

    private var thumbDrawable: Drawable? = null

    init {
        // 获取自定义属性（attrs.xml 中定义）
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

        // 确保初始值在范围内
        currentValue = currentValue.coerceIn(minValue, maxValue)
        // Clamping comes after the attributes are read, so an XML dacValue of 10 starts at 4 with
        // the defaults, and the float copy is kept equal to the clamped step.
        currentFloatValue = currentValue.toFloat()

        backgroundPaint.apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        textPaint.apply {
            color = Color.parseColor("#666666")
            textSize = SizeUtils.dp2px(8f).toFloat()
            textAlign = Paint.Align.CENTER
        }

        tickPaint.apply {
            color = Color.parseColor("#CCCCCC")
            strokeWidth = SizeUtils.dp2px(1f).toFloat()
        }
        thumbDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_audio_channel_thumb, null)

    }

    // 测量控件高度
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textHeight = textPaint.textSize + 1f * resources.displayMetrics.density
        // Height is the vertical padding plus the thumb plus one text line, and
        // resolveSizeAndState applies the parent's limit to it; width takes the spec size whatever
        // its mode.
        val desiredHeight = paddingTop + paddingBottom + thumbSize.toInt() + textHeight.toInt()

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0)

        setMeasuredDimension(width, height)
    }

    // 绘制滑杆、刻度和圆点
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()

        // 计算刻度： 单位文字长度
        val maxTextWidth = tickValues.maxOfOrNull {value ->
            val text = if (value > 0) "+${value}dB" else "${value}dB"
            textPaint.measureText(text)
        } ?: 0f
        // 计算滑杆边距：确保最小值和最大值的圆点都在背景内
        val startPadding = max(thumbSize / 2, maxTextWidth / 2)

        // Both track ends are inset by half the thumb or half the widest label, whichever is
        // larger, so end thumbs and centered end labels stay inside the view.
        val left = startPadding + paddingLeft
        val right = w - startPadding - paddingRight
        val top = paddingTop + thumbSize / 2  // 从顶部开始，但为圆点留出空间
        val bottom = top + seekBarHeight

        // 滑杆, 背景滑杆
        val rect = RectF(left, top, right, bottom)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
        // A new stroke paint is built on each draw, and it outlines the same rounded rect over the
        // white fill.
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#26000000") // 15%黑色
            style = Paint.Style.STROKE
            strokeWidth = 1f * resources.displayMetrics.density
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)

        // 刻度
        drawTickLabels(canvas, left, right, bottom)

        // 圆点进度
        val progress = if (isDragging) {
            // 拖动时按照浮点数显示
            ((currentFloatValue - minValue) / totalSteps)
        } else {
            ((currentValue - minValue).toFloat() / totalSteps)
        }
        // 圆点！
        val circleX = left + (right - left) * progress
        // Thumb x is linear in progress: with the defaults a value of 0 gives 8/12, two thirds of
        // the way from left to right; y is the track's vertical center.
        val circleY = top + seekBarHeight / 2
        // 绘制矩形圆点
        thumbDrawable?.setBounds(
            (circleX - thumbSize / 2).toInt(),
            (circleY - thumbSize / 2).toInt(),
            (circleX + thumbSize / 2).toInt(),
            (circleY + thumbSize / 2).toInt()
        )
        // If the resource lookup returned null, no thumb is drawn.
        thumbDrawable?.draw(canvas)
    }

    /**
     * 绘制刻度线
     */
    private fun drawTicks(canvas: Canvas, left: Float, right: Float, top: Float, bottom: Float) {
        val range = right - left

        // 绘制刻度线
        for (value in tickValues) {
            // This uses the same mapping as the thumb, so each major tick lines up with the thumb
            // at that value.
            val position = left + (value - minValue).toFloat() / totalSteps * range

            // 刻度线长度 dp转px
            val lineHeight = 8f * resources.displayMetrics.density

            canvas.drawLine(position, bottom, position, bottom + lineHeight, tickPaint)
        }

        // 在其他整数位置也绘制小刻度
        val tickPaintSmall = Paint(tickPaint).apply {
            color = Color.parseColor("#E0E0E0")
        }
        // Every integer step not in tickValues gets a shorter, lighter tick; with the defaults
        // that is -7, -5, -3, -1, 1 and 3.
        for (i in minValue..maxValue) {
            if (!tickValues.contains(i)) {
                val smallPosition = left + (i - minValue).toFloat() / totalSteps * range
                // 小刻度线长度 dp转px
                val smallLineHeight = 4f * resources.displayMetrics.density
                canvas.drawLine(
                    smallPosition,
                    bottom,
                    smallPosition,
                    bottom + smallLineHeight,
                    tickPaintSmall
                )
            }
        }
    }

    // 绘制固定间隔的刻度标签
    private fun drawTickLabels(
        canvas: Canvas,
        left: Float,
        right: Float,
        bottom: Float,
    ) {
        val range = right - left
        // 刻度文字距离 dp转px
        val labelOffset = 20f * resources.displayMetrics.density
        // Labels are drawn 20dp below the track bottom, and the CENTER alignment of textPaint
        // centers each label on its tick.
        val textY = bottom + labelOffset

        for (value in tickValues) {
            val position = left + (value - minValue).toFloat() / totalSteps * range
            // Zero gets a plus sign here, so labels read +0dB, +2dB and -8dB.
            val text = "${if (value >= 0) "+" else ""}${value}dB"  // 简化文字显示

            canvas.drawText(text, position, textY, textPaint)
        }

    }

    /**
     * 触摸事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 请求父视图不拦截触摸事件
        parent?.requestDisallowInterceptTouchEvent(true)

        // Every event asks the parent not to intercept, so a scrolling parent does not take over a
        // horizontal drag; only up or cancel lifts that request.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                changeListener?.onStartTrackingTouch()
                updateValueFromTouch(event.x)
                // Returning true on ACTION_DOWN makes this view receive the MOVE and UP events of
                // the same gesture.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                updateValueFromTouch(event.x)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 允许父视图继续拦截
                parent?.requestDisallowInterceptTouchEvent(false)

                // 拖动结束时吸附到最近的刻度
                updateValueFromTouch(event.x)
                // The order matters: the last x is applied while isDragging is still true, then
                // the flag clears so onDraw uses the integer value, then the value snaps, and only
                // then is the final value reported.
                isDragging = false
                snapToNearestValue()
                changeListener?.onStopTrackingTouch(currentValue)
                return true
            }
        }
        // Other actions, such as additional pointers, fall through to the default View handling.
        return super.onTouchEvent(event)
    }
    // 根据触摸位置更新值（浮点数）
    private fun updateValueFromTouch(x: Float) {
        val maxTextWidth = tickValues.maxOfOrNull {value ->
            val text = if (value >= 0) "+${value}dB" else "${value}dB"
            textPaint.measureText(text)
        } ?: 0f
        // 计算滑杆边距：确保最小值和最大值的圆点都完全在背景内
        val startPadding = max(thumbSize / 2, maxTextWidth / 2)
        val left = startPadding + paddingLeft
        val right = width - startPadding - paddingRight
        // Touches beyond the track ends clamp to them, so progress stays in 0..1; with the
        // defaults, a touch halfway along gives 0.5 and a float of -8 + 0.5 × 12 = -2.
        val touchX = x.coerceIn(left, right)
        val progress = (touchX - left) / (right - left)

        // 计算当前浮点数，并且范围在最小值和最大之间
        val floatValue = (minValue + progress * totalSteps).coerceIn(
            minValue.toFloat(), maxValue.toFloat()
        )
        // 保存浮点数
        currentFloatValue = floatValue

        if (isDragging) {
            // 拖动时：使用浮点值进行维护
            val roundedValue = Math.round(floatValue).coerceIn(minValue, maxValue)
            if (roundedValue != currentValue) {
                currentValue = roundedValue
                changeListener?.onDACChanged(currentValue, true)
            }
        } else {
            // 停止拖动时： 吸附到最近的刻度
            val roundedValue = Math.round(floatValue).coerceIn(minValue, maxValue)
            if (roundedValue != currentValue) {
                currentValue = roundedValue
                currentFloatValue = currentValue.toFloat()
                changeListener?.onDACChanged(currentValue, true)
            }
        }
        // The view redraws on every touch so the thumb follows the float position even when the
        // step is unchanged.
        invalidate()
    }

    // 吸附到最近的刻度
    private fun snapToNearestValue() {
        // 取上下两个整数
        val lowerValue = floor(currentFloatValue).toInt()
        // floor and ceil bracket the float; when they are equal, the float already sits on an
        // integer.
        val upperValue = ceil(currentFloatValue).toInt()

        // 确保在有效范围内
        val newValue = if (lowerValue == upperValue) {
            lowerValue.coerceIn(minValue, maxValue)
        } else {
            // 如果在介于两个整数之间， 小数点 大于 0.5 (四舍五入) 就吸附到较大值， 否则 吸附到较小值
            val decimalPart = currentFloatValue - lowerValue
            // 使用 toInt() 去掉小数位
            val decimalIntPart = (decimalPart * 100).toInt().coerceIn(1, 100)
            // Example: -2.3 has lower -3 and fraction 0.7, so 70 > 50 picks -2; an exact half
            // gives 50 and picks the lower step, and measuring from the floor makes negatives
            // behave the same.
            if (decimalIntPart > 50) {
                upperValue.coerceIn(minValue, maxValue)
            } else {
                lowerValue.coerceIn(minValue, maxValue)
            }
        }
        // Listeners hear nothing here unless snapping changes the step, so a release exactly on a
        // step sends no extra onDACChanged.
        if (newValue != currentValue) {
            Log.d("DACSeekBar", "吸附: " + "${currentFloatValue} -> $newValue")
            currentValue = newValue
            currentFloatValue = newValue.toFloat()
            changeListener?.onDACChanged(currentValue, true)
            invalidate()
        } else {
            Log.d("DACSeekBar", "无需吸附: 当前值 $currentValue")
        }
    }


    // 公开方法：设置当前值
    fun setDACValue(value: Int) {
        // Out-of-range input is clamped, so -20 becomes -8 with the defaults, and an unchanged
        // value triggers no callback or redraw.
        val newValue = value.coerceIn(minValue, maxValue)
        if (newValue != currentValue) {
            currentValue = newValue
            currentFloatValue = newValue.toFloat()
            // The change is reported with fromUser false, which tells listeners it came from code
            // and not from touch.
            changeListener?.onDACChanged(currentValue, false)
            invalidate()
        }
    }

    // 设置校正数据
    fun setDACRange(newMinValue: Int, newMaxValue: Int) {
        minValue = newMinValue
        maxValue = newMaxValue
        // totalSteps is recomputed because all position math reads it, and the tick labels are
        // replaced by a fixed list that does not depend on the arguments.
        totalSteps = maxValue - minValue
        tickValues = intArrayOf(-12, -10, -8, -6, -4, -2, 0, 2, 3)
        invalidate()
    }

    // 获取当前值
    fun getDACValue(): Int {
        return currentValue
    }

    fun setOnDACChangeListener(listener: OnDACChangeListener) {
        // Only one listener is held, so setting another replaces the previous one.
        changeListener = listener
    }
}
