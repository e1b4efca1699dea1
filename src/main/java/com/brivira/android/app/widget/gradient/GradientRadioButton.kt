/*
 * Radio button that hands its gradient drawing to a GradientPainter, calling it before the normal
 * button and text drawing so the gradient sits underneath. Size changes and each real change of
 * checked state pass the current size to the painter. The public setters forward their arguments
 * unchanged, and every call goes through a null check on painter.
 */
package com.brivira.android.app.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.brivira.android.R

class GradientRadioButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

	// 渐变绘制与 GradientTextView 共用；父类构造时 setChecked 可能先于它被调用，故可空
	private val painter: GradientPainter? = GradientPainter(this, attrs, defStyleAttr)

	init {
		includeFontPadding = false
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		if (w > 0) {
			updateShaders(w, h)
		}
	}

	private fun updateShaders(width: Int, height: Int) {
		painter?.updateShaders(width, height)
	}

	override fun onDraw(canvas: Canvas) {
		painter?.draw(canvas)
		super.onDraw(canvas)
	}

	fun setUniformColor(width: Int, height: Int, textStartColor: Int) {
		painter?.setUniformColor(width, height, textStartColor)
	}

	fun setBorderGradient(startColor: Int, endColor: Int) {
		painter?.setBorderGradient(startColor, endColor)
	}

	fun setBackgroundGradient(startColor: Int, endColor: Int) {
		painter?.setBackgroundGradient(startColor, endColor)
	}

	fun setDrawableLeft(drawableRes: Int) {
		painter?.setDrawableLeft(drawableRes)
	}

	override fun drawableStateChanged() {
		super.drawableStateChanged()
		// Copies the button's state to each compound drawable so they follow checked and pressed
		// changes; null slots are skipped.
		for (d in compoundDrawables) {
			d?.state = drawableState
		}
	}

	override fun setChecked(checked: Boolean) {
		// Read before super.setChecked changes isChecked, so updateState runs only on a real
		// change and not on repeated calls with the same value.
		val isChanged = (checked != isChecked)
		super.setChecked(checked)
		
		if (isChanged) {
			updateState(checked)
		}
	}
	
	private fun updateState(checked: Boolean) {
		if (checked) {
            setBackgroundGradient(R.color.yellow_EBDBC4, R.color.grey_D1DDE9)
			
		} else {
			setBorderGradient(R.color.yellow_EBDBC4, R.color.grey_D1DDE9)
		}
		
		// Before layout there is no size to build shaders for; onSizeChanged supplies it later.
		if (width > 0 && height > 0) {
			updateShaders(width, height)
			invalidate()
		}
	}
}
