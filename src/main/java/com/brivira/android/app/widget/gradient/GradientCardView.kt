/*
 * Paints a rounded card, 29dp corner radius, with a faint diagonal gradient fill and a 1dp
 * diagonal gradient border, then draws the card content above them. updateShaders rebuilds both
 * gradients for the current size. It is driven by onSizeChanged and by a check posted from init.
 * onDraw reuses those paints and one shared RectF on every frame.
 */
package com.brivira.android.app.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.brivira.android.R

class GradientCardView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

	private var borderWidth: Float = SizeUtils.dp2px(1f).toFloat()

	private var borderStartColor: Int = ColorUtils.getColor(R.color.yellow_EBDBC4)
	private var borderEndColor: Int = ColorUtils.getColor(R.color.grey_D1DDE9)

	private var bgStartColor: Int = ColorUtils.getColor(R.color.yellow_EBDBC4_a10)
	private var bgEndColor: Int = ColorUtils.getColor(R.color.grey_D1DDE9_a10)

	private var borderRadius: Float = SizeUtils.dp2px(29f).toFloat()

	private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
	}
	private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.STROKE
		strokeCap = Paint.Cap.ROUND
	}

	private val rectF = RectF()

	init {
		// Both transparent backgrounds keep CardView's own fill from covering the custom gradient.
		setCardBackgroundColor(Color.TRANSPARENT)
		setBackgroundColor(Color.TRANSPARENT)

		// Runs after the view is attached and laid out; the size check skips the call while the
		// view is still unsized.
		post {
			if (width > 0 && height > 0) {
				updateShaders(width, height)
			}
		}
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		if (w > 0) {
			updateShaders(w, h)
		}
	}

	private fun updateShaders(width: Int, height: Int) {
		// Each gradient runs from bottom-left (0, height) to top-right (width, 0), and CLAMP holds
		// the end colours beyond that line.
		val createShader = { start: Int, end: Int ->
			LinearGradient(
				0f, height.toFloat(), width.toFloat(), 0f,
				intArrayOf(start, end), null, Shader.TileMode.CLAMP
			)
		}

		borderPaint.shader = createShader(borderStartColor, borderEndColor)
		borderPaint.strokeWidth = borderWidth

		backgroundPaint.shader = createShader(bgStartColor, bgEndColor)
	}

	override fun onDraw(canvas: Canvas) {
		// A stroke is centred on its path, so insetting by half its width keeps it inside the
		// bounds: a 3px border is inset 1.5px on every side.
		val padding = borderWidth / 2
		rectF.set(padding, padding, width - padding, height - padding)

		canvas.drawRoundRect(rectF, borderRadius, borderRadius, backgroundPaint)

		canvas.drawRoundRect(rectF, borderRadius, borderRadius, borderPaint)

		super.onDraw(canvas)
	}
}
