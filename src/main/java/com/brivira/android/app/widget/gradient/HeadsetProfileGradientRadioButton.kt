/*
 * Radio button that shares GradientPainter but draws its border only while checked, with its icon
 * placed above the text.
 */
package com.brivira.android.app.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * 耳机模式单选按钮：选中时绘制渐变边框，图标在文字上方
 */
class HeadsetProfileGradientRadioButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

	private val painter = GradientPainter(this, attrs, defStyleAttr)

	init {
		includeFontPadding = false
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// Shaders are rebuilt only when the width is above 0.
		if (w > 0) {
			painter.updateShaders(w, h)
		}
	}

	override fun onDraw(canvas: Canvas) {
		// 只有选中项显示边框
		if (isChecked) {
			painter.draw(canvas)
		}
		// super draws the button, icon and text over the border.
		super.onDraw(canvas)
	}

	fun setBorderGradient(startColor: Int, endColor: Int) {
		painter.setBorderGradient(startColor, endColor)
		invalidate()
	}

	// 设置顶部图标，size 为 0 时使用图标原始大小
	fun setDrawTop(drawable: Drawable?, size: Int) {
		// A positive size is used for both sides, so size = 48 gives a 48 x 48 icon; a negative
		// size also keeps the intrinsic size. A null drawable removes the top icon.
		drawable?.setBounds(
			0, 0,
			if (size > 0) size else drawable.intrinsicWidth,
			if (size > 0) size else drawable.intrinsicHeight
		)
		// Bounds must be set first because setCompoundDrawables draws drawables at the bounds they
		// already have.
		setCompoundDrawables(null, drawable, null, null)
	}
}
