package com.brivira.android.app.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.brivira.android.R

class GradientRadioButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

	private var isTextGradientEnabled: Boolean = true
	private var isBorderGradientEnabled: Boolean = true
	private var isBorderVisible: Boolean = true
	private var hasBackgroundGradient: Boolean = false
	private var textStartColor: Int = ColorUtils.getColor(R.color.red_CC4545)
	private var textEndColor: Int = ColorUtils.getColor(R.color.red_CC4545)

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
	
	private var monochromeBorderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.STROKE
		strokeCap = Paint.Cap.ROUND
	}
	
	private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
	}

	private val rectF = RectF()

	init {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, defStyleAttr, 0)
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

		includeFontPadding = false
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		if (w > 0) {
			updateShaders(w, h)
		}
	}

	private fun updateShaders(width: Int, height: Int) {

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

		if (hasBackgroundGradient) {
			backgroundPaint.shader = createShader(bgStartColor, bgEndColor)
		}

	}

	override fun onDraw(canvas: Canvas) {
		val padding = borderWidth / 2
		rectF.set(padding, padding, width - padding, height - padding)

		if (hasBackgroundGradient) {
			canvas.drawRoundRect(rectF, borderRadius, borderRadius, backgroundPaint)
		}

		if (isBorderVisible) {
			val paintToUse = if (isBorderGradientEnabled) borderPaint else monochromeBorderPaint
			canvas.drawRoundRect(rectF, borderRadius, borderRadius, paintToUse)
		}

		super.onDraw(canvas)
	}

	fun setUniformColor(width: Int, height: Int, textStartColor: Int) {
		hasBackgroundGradient = false
		isTextGradientEnabled = false
		this.textStartColor = textStartColor
		textEndColor = textStartColor

		isBorderGradientEnabled = false
		borderStartColor = textStartColor
		borderEndColor = textStartColor

		LogUtils.d("宽高tv_effect_status", width, height)
		if (width > 0 && height > 0) {
			updateShaders(width, height)
		}
		invalidate()
		requestLayout()
	}

	fun setBorderGradient(startColor: Int, endColor: Int) {
		isBorderGradientEnabled = true
		borderStartColor = ColorUtils.getColor(startColor)
		borderEndColor = ColorUtils.getColor(endColor)
		hasBackgroundGradient = false
		
		isBorderVisible = true

		if (width > 0 && height > 0) {
			updateShaders(width, height)
		}
	}

	fun setBackgroundGradient(startColor: Int, endColor: Int) {
		hasBackgroundGradient = true
		bgStartColor = ColorUtils.getColor(startColor)
		bgEndColor = ColorUtils.getColor(endColor)
		isBorderVisible = false
		if (width > 0 && height > 0) {
			updateShaders(width, height)
		}
	}

	fun setDrawableLeft(drawableRes: Int) {
		val drawable = ContextCompat.getDrawable(context, drawableRes)?.mutate()
		
		if (drawable != null) {
			drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
		}

		setCompoundDrawables(drawable, null, null, null)
		
		compoundDrawablePadding = 8
		
		drawable?.callback = this
	}

	override fun drawableStateChanged() {
		super.drawableStateChanged()
		for (d in compoundDrawables) {
			d?.state = drawableState
		}
	}

	override fun setChecked(checked: Boolean) {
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
		
		if (width > 0 && height > 0) {
			updateShaders(width, height)
			invalidate()
		}
	}
}
