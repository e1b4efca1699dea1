/*
 * A horizontal volume slider view that draws a white rounded track with a thin border, a gradient
 * progress bar and a drawable thumb, and maps touches to an integer between minValue and maxValue
 * (0 to 16 by default). Touches go from onTouchEvent to updateValueFromTouch, which turns the x
 * position into a float and a rounded integer; on release snapToNearestValue settles the integer,
 * then the listener hears onStopTrackingTouch. currentValue holds the integer value, while
 * currentFloatValue keeps the unrounded position so the thumb can follow the finger during a drag.
 * setVolumeValue changes the value from code and reports it with fromUser false.
 */
package com.brivira.android.app.widget.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.ColorUtils
import com.brivira.android.R

import kotlin.math.ceil
import kotlin.math.floor

class MinoVolumeSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressStartColor = ColorUtils.getColor(R.color.yellow_EBDBC4)
    private val progressEndColor = ColorUtils.getColor(R.color.grey_D1DDE9)

    // 值范围为0-16
    private var maxValue = 16
    private var minValue = 0
    /**
     * Computed once here; setRange recomputes it, since onDraw and updateValueFromTouch divide by
     * it.
     */
    private var totalSteps = maxValue - minValue // 总步数为16

    private val backgroundRect = RectF()
    private val clipPath = Path()

    /**
     * Pixel sizes from dp via screen density; the styled attributes below can override them.
     */
    private var seekBarHeight = 10f * resources.displayMetrics.density
    private var thumbSize = 13f * resources.displayMetrics.density
    private var cornerRadius = 5f * resources.displayMetrics.density

    // currentValue 在 init 中限制到有效范围
    private var currentValue = 0
    /**
     * Unrounded position, used by onDraw only while isDragging is true; outside a drag the code
     * keeps it equal to currentValue.
     */
    private var currentFloatValue = 0f
    private var isDragging = false

    // 回调接口
    private var changeListener: OnVolumeChangeListener? = null
    private var thumbDrawable: Drawable? = null

    /**
     * Order during a touch: onStartTrackingTouch on down, onVolumeChanged each time the integer
     * changes, onStopTrackingTouch once after snapping on up or cancel.
     */
    interface OnVolumeChangeListener {
        // fromUser 区分用户操作和程序调用
        fun onVolumeChanged(value: Int, fromUser: Boolean)
        fun onStartTrackingTouch()
        fun onStopTrackingTouch(value: Int)
    }

    init {
        backgroundPaint.color = Color.WHITE
        backgroundPaint.style = Paint.Style.FILL

        textPaint.color = ColorUtils.getColor(R.color.black_65a)
        textPaint.textSize = 13f * resources.displayMetrics.density
        textPaint.textAlign = Paint.Align.CENTER

        tickPaint.color = Color.parseColor("#CCCCCC")
        tickPaint.strokeWidth = 1f * resources.displayMetrics.density

        progressPaint.style = Paint.Style.FILL

        // The dacValue default is the current value (0), so a missing attribute leaves 0; range
        // clamping happens after this block.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.DACSeekBarView)
            try {
                val safeValue = ta.getInt(
                    R.styleable.DACSeekBarView_dacValue,
                    currentValue
                ) // 默认使用当前值
                // 范围限制在后面统一处理
                currentValue = safeValue

                seekBarHeight = ta.getDimension(R.styleable.DACSeekBarView_seekBarHeight, seekBarHeight)
                thumbSize = ta.getDimension(R.styleable.DACSeekBarView_thumbSize, thumbSize)
                cornerRadius = ta.getDimension(R.styleable.DACSeekBarView_cornerRadius, cornerRadius)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                ta.recycle()
            }
        }

        // 统一在构造函数中修正初始值
        currentValue = currentValue.coerceIn(minValue, maxValue)
        currentFloatValue = currentValue.toFloat()

        // May be null; onDraw then skips the thumb through its safe calls.
        thumbDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_mino_volume_thumb, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        backgroundRect.set(0f, 0f, w.toFloat(), h.toFloat())

        clipPath.reset()
        clipPath.addRoundRect(backgroundRect, cornerRadius, cornerRadius, Path.Direction.CW)

        // The shader is rebuilt on each size change because the gradient end points depend on
        // width and height.
        updateProgressShader()
    }

    private fun updateProgressShader() {
        if (width > 0) {
            // Runs diagonally from the bottom-left (start color) to the top-right (end color);
            // CLAMP repeats the end colors past those points.
            val gradient = LinearGradient(
                0f, height.toFloat(),
                width.toFloat(), 0f,
                progressStartColor, progressEndColor,
                Shader.TileMode.CLAMP
            )
            progressPaint.shader = gradient
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textHeight = textPaint.textSize
        val tickMargin = 1f * resources.displayMetrics.density  // 刻度与滑块的距离

        // 计算总高度 = 滑块高度 + 刻度高度 + 上下内边距
        val desiredHeight = thumbSize.toInt() + (textHeight + tickMargin).toInt() + paddingTop + paddingBottom

        // With density 2 and no padding: thumb 26 + (text 26 + margin 2) = 54 px;
        // resolveSizeAndState takes the spec size for EXACTLY and caps at it for AT_MOST.
        val height = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0)
        // Passing the spec's own size means the width is always the size the parent offers.
        val width = resolveSize(
            MeasureSpec.getSize(widthMeasureSpec),
            widthMeasureSpec
        )

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // 轨道位置，两侧各留出半个滑块的空间
        val trackTop = paddingTop + thumbSize / 2
        val trackBottom = trackTop + seekBarHeight
        val trackLeft = paddingLeft + thumbSize / 2
        // With width 300, no padding and density 2, the track spans x 13 to 287, leaving half a
        // thumb on each side.
        val trackRight = width - paddingRight - thumbSize / 2

        val backgroundRect = RectF(trackLeft, trackTop, trackRight, trackBottom)
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // 绘制边框
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The stroke is drawn over the same rect after the fill, so it outlines the white track.
        borderPaint.color = Color.parseColor("#26000000")
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 1f * resources.displayMetrics.density
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, borderPaint)

        val progressRect = RectF(trackLeft, trackTop, trackLeft, trackBottom)

        // 计算当前值相对最大值在整个宽度上的位置
        val progressPercent = (currentValue.toFloat() / maxValue)
        // Measured from the full view width and from currentValue, so the bar moves in whole steps
        // even while the thumb moves smoothly. With width 300 and no padding, value 8 of 16 gives
        // 150; at the minimum 0 + 13 = 13 equals trackLeft, giving an empty bar, and at the
        // maximum 300 - 13 = 287.
        var progressRight = width * progressPercent

        // 最小值时右边界加上左侧偏移
        if (currentValue == minValue) {
            progressRight += trackLeft
        } else if (currentValue == maxValue) {
            // 最大值时右边界减去左侧偏移
            progressRight -= trackLeft
        }

        progressRect.set(trackLeft, trackTop, progressRight, trackBottom)

        val progressPath = Path()
        progressPath.addRoundRect(progressRect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(progressPath, progressPaint)

        // 滑块位置计算也需要考虑完整的可拖动范围
        val displayValue = if (isDragging) {
            currentFloatValue - minValue // 当前浮点值在整个范围内的位置
        } else {
            currentValue - minValue.toFloat()
        }

        // 滑块可以移动的完整范围是从trackLeft到trackRight
        val thumbX = trackLeft + (trackRight - trackLeft) * (displayValue / totalSteps)
        val thumbY = trackTop + seekBarHeight / 2

        thumbDrawable?.apply {
            val halfSize = thumbSize / 2
            // Bounds are reset on every draw: a thumbSize square centred on thumbX and the track's
            // vertical middle, truncated to whole pixels.
            bounds = Rect(
                (thumbX - halfSize).toInt(),
                (thumbY - halfSize).toInt(),
                (thumbX + halfSize).toInt(),
                (thumbY - halfSize + thumbSize).toInt()
            )
        }
        thumbDrawable?.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 防止父视图拦截触摸事件
        parent?.requestDisallowInterceptTouchEvent(true)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Set before updateValueFromTouch so that call takes the dragging branch.
                isDragging = true
                changeListener?.onStartTrackingTouch()
                updateValueFromTouch(event.x)
                // Returning true on down is what makes the view receive the following move and up
                // events.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                updateValueFromTouch(event.x)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 允许父视图恢复拦截
                parent?.requestDisallowInterceptTouchEvent(false)

                // 第一步：仍然处于拖动状态时更新位置
                updateValueFromTouch(event.x)

                // 第二步：标记拖动结束
                isDragging = false

                // 第三步：启动吸附效果
                snapToNearestValue()

                // 第四步：吸附完成后触发停止触摸回调
                changeListener?.onStopTrackingTouch(currentValue)
                // Reports the value after snapping, which can differ from the last onVolumeChanged
                // sent during the move.
                return true
            }
        }
        // Other actions go to the default View handling.
        return super.onTouchEvent(event)
    }

    private fun updateValueFromTouch(touchX: Float) {
        // 与绘制时的轨道一致，两侧各留出半个滑块的空间
        val halfThumbSize = thumbSize / 2

        // 计算实际可用的区域
        val trackLeft = paddingLeft + halfThumbSize
        // Must match onDraw's track bounds, or the thumb would not land under the finger.
        val trackRight = width - paddingRight - halfThumbSize

        // 限制触摸位置在有效区域内
        val clampedX = touchX.coerceIn(trackLeft, trackRight)

        // 计算在可用区域内的百分比位置
        val availableWidth = trackRight - trackLeft
        val positionRatio = (clampedX - trackLeft) / availableWidth

        // 将位置映射到minValue-maxValue区间（即0-16）
        val rawValue = (minValue + positionRatio * totalSteps).coerceIn(minValue.toFloat(), maxValue.toFloat())
        currentFloatValue = rawValue

        // 拖动中保留浮点值，以提供流畅的视觉反馈
        if (isDragging) {
            // Math.round rounds halves up: 7.4 gives 7, 7.5 gives 8. currentFloatValue keeps 7.4
            // for the thumb, and the listener fires only when the integer changes.
            val newValue = Math.round(rawValue).coerceIn(minValue, maxValue)
            if (newValue != currentValue) {
                currentValue = newValue
                changeListener?.onVolumeChanged(newValue, true)
            }
        } else {
            // 非拖动状态，允许实时更新值（考虑用户操作）
            val newValue = Math.round(rawValue).coerceIn(minValue, maxValue)
            if (newValue != currentValue) {
                currentValue = newValue
                // Unlike the dragging branch, the float is also pinned to the integer here, so the
                // thumb jumps to a whole step.
                currentFloatValue = newValue.toFloat()
                changeListener?.onVolumeChanged(newValue, true)
            }
        }

        invalidate()
    }

    // 吸附到最近的整数值
    private fun snapToNearestValue() {
        // currentFloatValue is the last touch position, and currentValue is already its rounded
        // value, so snapping only differs from rounding at exact halves.
        val floorValue = floor(currentFloatValue).toInt()
        val ceilValue = ceil(currentFloatValue).toInt()

        val snappedValue = if (floorValue == ceilValue) {
            // 当前值已是整数，直接使用该值
            floorValue.coerceIn(minValue, maxValue)
        } else {
            // 根据小数部分决定取下限还是上限
            val decimalPart = ((currentFloatValue - floorValue) * 100).toInt().coerceIn(1, 100)

            if (decimalPart <= 50) {
                // 靠近下限，取下限
                floorValue.coerceIn(minValue, maxValue)
            } else {
                // 靠近上限，取上限
                ceilValue.coerceIn(minValue, maxValue)
            }
        }

        // 检查是否需要吸附（吸附值与当前值相同则不需要）
        if (snappedValue != currentValue) {
            // Logging only; neither message affects state.
            Log.d("DACSeekBar", "吸附: $currentFloatValue -> $snappedValue")
            currentValue = snappedValue
            currentFloatValue = snappedValue.toFloat()
            changeListener?.onVolumeChanged(snappedValue, true)
            invalidate()
        } else {
            Log.d("DACSeekBar", "无需吸附: 当前值 $currentValue")
        }
    }

    fun setVolumeValue(value: Int) {
        // 确保输入值在有效范围内
        val newValue = value.coerceIn(minValue, maxValue)
        // No callback or redraw when the clamped value equals the current one, e.g.
        // setVolumeValue(99) while already at 16.
        if (newValue != currentValue) {
            currentValue = newValue
            currentFloatValue = newValue.toFloat()
            // fromUser = false 表示程序调用
            changeListener?.onVolumeChanged(newValue, false)
            invalidate()
        }
    }

    fun getVolumeValue(): Int {
        return currentValue
    }

    fun setOnVolumeChangeListener(listener: OnVolumeChangeListener) {
        changeListener = listener
    }

    fun getMinValue() = minValue
    fun getMaxValue() = maxValue

    /**
     * currentValue and currentFloatValue are left as they are, so a value outside the new range
     * remains until the next touch or setVolumeValue. No minimum and maximum check happens here,
     * and totalSteps becomes the divisor for the next draw and touch.
     */
    fun setRange(minValue: Int, maxValue: Int) {
        this.minValue = minValue
        this.maxValue = maxValue
        this.totalSteps = maxValue - minValue
        invalidate()
    }
}
