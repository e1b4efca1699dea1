/*
 * Paints a rounded-rectangle border, an optional filled background and an optional text gradient
 * for a TextView, using colours read from the GradientTextView styleable attributes. init fills
 * the colour, width and radius fields. updateShaders turns them into LinearGradient shaders sized
 * to the view, and draw strokes or fills one shared rectangle with those paints. The setters
 * change the fields at runtime and rebuild the shaders only when the view already has a non-zero
 * size.
 */
package com.brivira.android.app.widget.gradient

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.brivira.android.R

/**
 * 文字控件的渐变边框/背景/文字绘制（读取 GradientTextView 属性）
 * GradientRadioButton、GradientTextView、HeadsetProfileGradientRadioButton 共用
 */
internal class GradientPainter(private val view: TextView, attrs: AttributeSet?, defStyleAttr: Int) {

	/**
	 * Each gradient flag is set in init: a gradient is used only when its start and end colours
	 * differ, so equal colours give a solid colour.
	 */
	private var isTextGradientEnabled: Boolean = true
	private var isBorderGradientEnabled: Boolean = true
	private var isBorderVisible: Boolean = true
	private var hasBackgroundGradient: Boolean = false
	private var textStartColor: Int = ColorUtils.getColor(R.color.red_CC4545)
	private var textEndColor: Int = ColorUtils.getColor(R.color.red_CC4545)

	/**
	 * In pixels once read through getDimension; it also sets the inset that draw applies.
	 */
	private var borderWidth: Float = 2f
	private var borderStartColor: Int = ColorUtils.getColor(R.color.red_CC4545)
	private var borderEndColor: Int = ColorUtils.getColor(R.color.red_CC4545)
	private var borderRadius: Float = 0f
	private var bgStartColor: Int = Color.BLUE
	private var bgEndColor: Int = Color.BLUE

	private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.STROKE
		strokeCap = Paint.Cap.ROUND
	}

	/**
	 * Replaces borderPaint whenever the border colours are equal; it gets its colour and width
	 * only in updateShaders.
	 */
	private var monochromeBorderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.STROKE
		strokeCap = Paint.Cap.ROUND
	}

	private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
	}

	private val rectF = RectF()

	init {
		val typedArray = view.context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, defStyleAttr, 0)
		textStartColor = typedArray.getColor(R.styleable.GradientTextView_textStartColor, textStartColor)
		textEndColor = typedArray.getColor(R.styleable.GradientTextView_textEndColor, textEndColor)
		isTextGradientEnabled = textStartColor != textEndColor

		borderWidth = typedArray.getDimension(R.styleable.GradientTextView_borderWidth, borderWidth)
		borderStartColor = typedArray.getColor(R.styleable.GradientTextView_borderStartColor, borderStartColor)
		borderEndColor = typedArray.getColor(R.styleable.GradientTextView_borderEndColor, borderEndColor)
		isBorderGradientEnabled = borderStartColor != borderEndColor
		borderRadius = typedArray.getDimension(R.styleable.GradientTextView_borderRadius, borderRadius)

		hasBackgroundGradient = typedArray.getBoolean(R.styleable.GradientTextView_hasBackgroundGradient, false)
		bgStartColor = typedArray.getColor(R.styleable.GradientTextView_bgStartColor, bgStartColor)
		bgEndColor = typedArray.getColor(R.styleable.GradientTextView_bgEndColor, bgEndColor)

		typedArray.recycle()
	}

	fun updateShaders(width: Int, height: Int) {

		// Every shader runs diagonally from the bottom-left (0, height) to the top-right (width,
		// 0) and clamps beyond that line; on a 200×80 view the start colour sits at (0, 80) and
		// the end colour at (200, 0).
		val createShader = { start: Int, end: Int ->
			LinearGradient(
				0f, height.toFloat(), width.toFloat(), 0f,
				intArrayOf(start, end), null, Shader.TileMode.CLAMP
			)
		}
		if (isBorderGradientEnabled) {
			borderPaint.shader = createShader(borderStartColor, borderEndColor)
		} else {
			borderPaint.shader = null
		}
		borderPaint.strokeWidth = borderWidth

		if (!isBorderGradientEnabled) {
			monochromeBorderPaint.color = borderStartColor
			monochromeBorderPaint.strokeWidth = borderWidth
		}

		// Not cleared when the flag is false, because draw then skips the background altogether.
		if (hasBackgroundGradient) {
			backgroundPaint.shader = createShader(bgStartColor, bgEndColor)
		}

		// 文字渐变（起止色不同时）
		view.paint.shader = if (isTextGradientEnabled) createShader(textStartColor, textEndColor) else null
	}

	fun draw(canvas: Canvas) {
		// A stroke is centred on its path, so insetting by half the width keeps it inside the
		// view: with borderWidth 2 the rectangle starts at 1 and the stroke covers 0 to 2.
		val padding = borderWidth / 2
		rectF.set(padding, padding, view.width - padding, view.height - padding)

		if (hasBackgroundGradient) {
			canvas.drawRoundRect(rectF, borderRadius, borderRadius, backgroundPaint)
		}

		if (isBorderVisible) {
			val paintToUse = if (isBorderGradientEnabled) borderPaint else monochromeBorderPaint
			canvas.drawRoundRect(rectF, borderRadius, borderRadius, paintToUse)
		}
	}

	/**
	 * Collapses the text and border to one solid colour and drops the background. setTextColor
	 * supplies the text colour, because updateShaders clears the text shader once it runs.
	 */
	fun setUniformColor(width: Int, height: Int, textStartColor: Int) {
		hasBackgroundGradient = false
		isTextGradientEnabled = false
		this.textStartColor = textStartColor
		textEndColor = textStartColor

		isBorderGradientEnabled = false
		borderStartColor = textStartColor
		borderEndColor = textStartColor
		view.setTextColor(textStartColor)

		LogUtils.d("宽高tv_effect_status", width, height)
		// Before layout the size is 0, so the shaders are not rebuilt here.
		if (width > 0 && height > 0) {
			updateShaders(width, height)
		}
		view.invalidate()
		view.requestLayout()
	}

	/**
	 * The arguments are colour resource ids resolved through ColorUtils. The gradient flag is
	 * forced on even for equal colours, and the background is dropped while the border is shown,
	 * which is the reverse of setBackgroundGradient.
	 */
	fun setBorderGradient(startColor: Int, endColor: Int) {
		isBorderGradientEnabled = true
		borderStartColor = ColorUtils.getColor(startColor)
		borderEndColor = ColorUtils.getColor(endColor)
		hasBackgroundGradient = false

		isBorderVisible = true

		if (view.width > 0 && view.height > 0) {
			updateShaders(view.width, view.height)
		}
	}

	fun setBackgroundGradient(startColor: Int, endColor: Int) {
		hasBackgroundGradient = true
		bgStartColor = ColorUtils.getColor(startColor)
		bgEndColor = ColorUtils.getColor(endColor)
		isBorderVisible = false
		if (view.width > 0 && view.height > 0) {
			updateShaders(view.width, view.height)
		}
	}

	fun setDrawableLeft(drawableRes: Int) {
		// mutate() gives this drawable its own state, so the bounds and callback set below stay
		// off other users of the same resource.
		val drawable = ContextCompat.getDrawable(view.context, drawableRes)?.mutate()

		if (drawable != null) {
			// setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
			// here; a null drawable just clears the left slot.
			drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
		}

		view.setCompoundDrawables(drawable, null, null, null)

		view.compoundDrawablePadding = 8

		drawable?.callback = view
	}
}
