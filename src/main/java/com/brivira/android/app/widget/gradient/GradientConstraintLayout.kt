/*
 * Draws a gradient rounded-rectangle border on a ConstraintLayout, but only while the view is
 * selected. When the size changes, the border paint gets a new linear gradient sized to the view
 * and the stroke width. onDraw then strokes the border inside the view's bounds before the default
 * drawing runs.
 */
package com.brivira.android.app.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.brivira.android.R

class GradientConstraintLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private var borderWidth: Float = SizeUtils.dp2px(1f).toFloat()

	private var borderStartColor: Int = ColorUtils.getColor(R.color.yellow_EBDBC4)
	private var borderEndColor: Int = ColorUtils.getColor(R.color.grey_D1DDE9)

	private var borderRadius: Float = SizeUtils.dp2px(18f).toFloat()

	private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.STROKE
		strokeCap = Paint.Cap.ROUND
	}

	private val rectF = RectF()

	init {
		// 无背景时 ViewGroup 默认跳过 onDraw，选中边框需自绘
		setWillNotDraw(false)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// The gradient is only built for a positive width, so until then the paint has no shader.
		if (w > 0) {
			updateShaders(w, h)
		}
	}

	private fun updateShaders(width: Int, height: Int) {
		// The gradient runs from the bottom-left corner (0, height) to the top-right corner
		// (width, 0), and CLAMP keeps the end colors beyond those points.
		val createShader = { start: Int, end: Int ->
			LinearGradient(
				0f, height.toFloat(), width.toFloat(), 0f,
				intArrayOf(start, end), null, Shader.TileMode.CLAMP
			)
		}

		borderPaint.shader = createShader(borderStartColor, borderEndColor)
		borderPaint.strokeWidth = borderWidth
	}

	override fun onDraw(canvas: Canvas) {
		if (isSelected) {
			// A stroke is centered on its path, so the rect is inset by half the width to keep the
			// whole stroke inside the view, e.g. a 3px stroke gives a 1.5px inset.
			val padding = borderWidth / 2
			rectF.set(padding, padding, width - padding, height - padding)

			canvas.drawRoundRect(rectF, borderRadius, borderRadius, borderPaint)
		}

		// The border is drawn first, so the default drawing here and the children drawn later land
		// on top of it.
		super.onDraw(canvas)
	}
}
