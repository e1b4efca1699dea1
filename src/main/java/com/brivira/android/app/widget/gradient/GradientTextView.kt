/*
 * TextView whose rounded background and border come from GradientPainter and are drawn beneath the
 * text.
 */
package com.brivira.android.app.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

	// 渐变边框/背景绘制与 GradientRadioButton 共用
	private val painter = GradientPainter(this, attrs, defStyleAttr)

	init {
		// Turning off font padding drops the extra space above and below the glyphs, so the text
		// sits tighter inside the border.
		includeFontPadding = false
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// Shaders are built only once the view has a width.
		if (w > 0) {
			painter.updateShaders(w, h)
		}
	}

	override fun onDraw(canvas: Canvas) {
		// The painter draws before super, so the text lands on top of the background and border.
		painter.draw(canvas)
		super.onDraw(canvas)
	}

	/**
	 * No invalidate here, because the painter's setUniformColor already invalidates and requests
	 * layout.
	 */
	fun setUniformColor(width: Int, height: Int, textStartColor: Int) {
		painter.setUniformColor(width, height, textStartColor)
	}

	fun setBorderGradient(startColor: Int, endColor: Int) {
		painter.setBorderGradient(startColor, endColor)
		invalidate()
	}

	fun setBackgroundGradient(startColor: Int, endColor: Int) {
		painter.setBackgroundGradient(startColor, endColor)
		invalidate()
	}

	/**
	 * The icon sits left of the text at its intrinsic size.
	 */
	fun setDrawableLeft(drawableRes: Int) {
		painter.setDrawableLeft(drawableRes)
	}
}
