/*
 * A radio button that, when checked, draws a rounded-rect border and a fill behind its text, and
 * can paint its text, border and fill with linear gradients. Colors come from GradientTextView
 * attributes at construction. Each gradient flag is true only when its start and end colors
 * differ. Shaders depend on view size, so updateShaders rebuilds them from onSizeChanged and from
 * the setters once width and height are known. onDraw only reads the prepared paints, and checking
 * the button switches the border to a fixed two-color gradient.
 */
package com.brivira.android.app.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.brivira.android.R

class VirtualChannelGradientRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    private var textStartColor: Int = ColorUtils.getColor(R.color.red_CC4545)
    private var textEndColor: Int = ColorUtils.getColor(R.color.red_CC4545)
    /**
     * Default only; init recomputes this from whether the text start and end colors differ.
     */
    private var isTextGradientEnabled: Boolean = true
    private var borderWidth: Float = SizeUtils.dp2px(1f).toFloat()// 边框宽度
    private var borderStartColor: Int = ColorUtils.getColor(R.color.red_CC4545) // 渐变起始色
    private var borderEndColor: Int = ColorUtils.getColor(R.color.red_CC4545)   // 渐变结束色
    private var isBorderGradientEnabled: Boolean = true
    private var isBorderVisible: Boolean = false
    private var bgStartColor: Int = ColorUtils.getColor(android.R.color.transparent) // 渐变起始色
    private var bgEndColor: Int = ColorUtils.getColor(android.R.color.transparent)   // 渐变结束色
    private var borderRadius: Float = 0f // 圆角半径

    /**
     * When false, the fill uses backgroundPaint's plain white color, because its shader is
     * cleared.
     */
    private var hasBackgroundGradient: Boolean = false // 是否启用背景渐变

    private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private var monochromeBorderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * This fill is drawn after the border on the same rectangle, so it covers the inner half of
     * the stroke.
     */
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ColorUtils.getColor(android.R.color.white) // 可选默认背景色
    }
    private val rectF = RectF()

    init {
        // Transparent so that only the shapes drawn in onDraw show behind the text.
        setBackgroundColor(ColorUtils.getColor(android.R.color.transparent))
        context.obtainStyledAttributes(
            attrs,
            R.styleable.GradientTextView,
            defStyleAttr,
            0
        ).apply {
            // 文本渐变
            textStartColor = getColor(R.styleable.GradientTextView_textStartColor, textStartColor)
            textEndColor = getColor(R.styleable.GradientTextView_textEndColor, textEndColor)
            // Both defaults are the same color, so the text gradient stays off unless the
            // attributes set two different colors.
            isTextGradientEnabled = textStartColor != textEndColor

            // 边框渐变
            borderWidth = getDimension(R.styleable.GradientTextView_borderWidth, borderWidth)
            borderStartColor =
                getColor(R.styleable.GradientTextView_borderStartColor, borderStartColor)
            borderEndColor = getColor(R.styleable.GradientTextView_borderEndColor, borderEndColor)
            isBorderGradientEnabled = borderStartColor != borderEndColor
            // 边框圆角
            borderRadius = getDimension(R.styleable.GradientTextView_borderRadius, borderRadius)
            // 背景渐变
            hasBackgroundGradient =
                getBoolean(R.styleable.GradientTextView_hasBackgroundGradient, false)
            bgStartColor = getColor(R.styleable.GradientTextView_bgStartColor, bgStartColor)
            bgEndColor = getColor(R.styleable.GradientTextView_bgEndColor, bgEndColor)

            // TypedArray must be recycled after use; no attribute can be read past this point.
            recycle()
        }
        includeFontPadding = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the width is checked; a zero height still builds shaders.
        if (w > 0) {
            updateShaders(w, h)// 尺寸有效性校验
        }
    }

    private fun updateShaders(width: Int, height: Int) {
        // Each gradient runs from the bottom-left to the top-right corner and clamps outside that
        // line. For a 200x100 view it goes from (0,100) to (200,0).
        fun createGradient(startColor: Int, endColor: Int): Shader {
            return LinearGradient(
                0f,
                height.toFloat(),
                width.toFloat(),
                0f,
                intArrayOf(startColor, endColor),
                null,
                Shader.TileMode.CLAMP
            )
        }

        // 更新边框画笔着色器
        borderPaint.shader = if (isBorderGradientEnabled) {
            createGradient(borderStartColor, borderEndColor)
        } else {
            null // 取消渐变时清空着色器
        }
        // Set in both cases, because the gradient paint also needs the stroke width.
        borderPaint.strokeWidth = borderWidth

        // The monochrome paint is refreshed only when it is the one onDraw will pick.
        if (!isBorderGradientEnabled) {
            monochromeBorderPaint.color = borderStartColor
            monochromeBorderPaint.strokeWidth = borderWidth
        }

        // 背景渐变（启用时），否则为默认背景色
        backgroundPaint.shader = if (hasBackgroundGradient) createGradient(bgStartColor, bgEndColor) else null
        // 文字渐变（起止色不同时）
        paint.shader = if (isTextGradientEnabled) createGradient(textStartColor, textEndColor) else null
    }

    override fun onDraw(canvas: Canvas) {

        // 计算边框绘制区域
        val padding = (borderWidth / 2)
        // Insets the rectangle by half the stroke so that the stroke stays inside the view. With a
        // 3 px border, the rectangle spans 1.5 to width-1.5.
        rectF.set(
            padding,
            padding,
            (width - padding),
            (height - padding)
        )

        // 绘制边框
        if (isChecked) {
            // Border and fill are drawn only in the checked state; an unchecked button shows only
            // its text and compound drawable.
            canvas.drawRoundRect(
                rectF,
                borderRadius,
                borderRadius,
                if (isBorderGradientEnabled) borderPaint else monochromeBorderPaint
            )
            // 绘制背景
            canvas.drawRoundRect(
                rectF,
                borderRadius,
                borderRadius,
                backgroundPaint
            )
        }

        // Called last so that the text draws on top of the border and fill.
        super.onDraw(canvas)
    }

    /**
     * Turns off every gradient and uses one color for text and border. The size comes from the
     * caller rather than from the view, and shaders are rebuilt only if both dimensions are
     * positive.
     */
    fun setUniformColor(width: Int, height: Int, textStartColor: Int) {
        hasBackgroundGradient = false
        isTextGradientEnabled = false
        this.textStartColor = textStartColor
        this.textEndColor = textStartColor
        isBorderGradientEnabled = false
        this.borderStartColor = textStartColor
        this.borderEndColor = textStartColor
        setTextColor(textStartColor)
        LogUtils.d("宽高tv_effect_status", width, height)
        if (width > 0 && height > 0) {
            updateShaders(width, height)
        }
        invalidate()
        requestLayout()
    }

    /**
     * Takes color resource ids and resolves them. It does not invalidate; the caller must trigger
     * a redraw.
     */
    fun setBorderGradient(startColor: Int, endColor: Int) {
        isBorderGradientEnabled = true
        this.borderStartColor = ColorUtils.getColor(startColor)
        this.borderEndColor = ColorUtils.getColor(endColor)
        hasBackgroundGradient = false
        isBorderVisible = true
        if (width > 0 && height > 0) {
            updateShaders(width, height)
        }
    }

    /**
     * Like setBorderGradient, the arguments are color resource ids and no redraw is requested
     * here.
     */
    fun setBackgroundGradient(startColor: Int, endColor: Int) {
        hasBackgroundGradient = true
        this.bgStartColor = ColorUtils.getColor(startColor)
        this.bgEndColor = ColorUtils.getColor(endColor)
        isBorderVisible = false
        if (width > 0 && height > 0) {
            updateShaders(width, height)
        }
    }

    fun setDrawableLeft(resId: Int) {
        // 获取Drawable
        val drawable = ContextCompat.getDrawable(context, resId)?.mutate()

        // 设置Drawable边界
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        // 设置图标
        setCompoundDrawables(drawable, null, null, null)

        // 设置图文间距（可选）
        compoundDrawablePadding = 8

        // 添加状态变化监听
        drawable?.callback = this
    }

    // 同步复合Drawable的状态
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Pushes the button's current state to each compound drawable so that state-list icons
        // follow the checked state.
        compoundDrawables.forEach { drawable ->
            drawable?.state = drawableState
        }
    }

    override fun setChecked(newChecked: Boolean) {
        // Computed before super.setChecked, because super.setChecked updates isChecked.
        val checkedStateChanged = newChecked != isChecked
        super.setChecked(newChecked)

        if (checkedStateChanged) {// 状态发生变化时执行刷新
            updateState(newChecked)
        }
    }

    private fun updateState(isChecked: Boolean) {
        // 根据选中状态更新UI或强制刷新
        if (isChecked) {
            // Only checking sets the border gradient. Unchecking keeps the current colors, since
            // onDraw skips the border when unchecked.
            setBorderGradient(R.color.yellow_EBDBC4, R.color.grey_D1DDE9)
        }
        // Before the first layout this does nothing, and onSizeChanged builds the shaders later.
        if (width > 0 && height > 0) {// 重新计算渐变
            updateShaders(width, height)
            invalidate()
        }
    }

}
