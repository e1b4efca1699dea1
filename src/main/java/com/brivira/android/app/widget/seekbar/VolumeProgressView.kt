/*
 * Draws a rounded background across the whole view, then a left-aligned fill whose width is
 * progress / max of the view width, then an optional centred percentage. The fill is clipped to
 * the same rounded shape and painted with a horizontal gradient. XML attributes are read once in
 * init, and the setters invalidate so onDraw repaints.
 */
package com.brivira.android.app.widget.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.brivira.android.R

/**
 * 横向进度条（音量、充电仓电量）：圆角背景上按进度绘制渐变色，可显示百分比文字
 */
class VolumeProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    private var max = 100
    private var progress = 0f
    private var cornerRadius = 5f * resources.displayMetrics.density
    private var progressStartColor = ColorUtils.getColor(R.color.yellow_EBDBC4)
    private var progressEndColor = ColorUtils.getColor(R.color.grey_D1DDE9)
    private var showText = false

    private val rect = RectF()
    private val clipPath = Path()

    init {
        var bgColor = Color.WHITE
        var textColor = Color.BLACK
        var textSize = 12f * resources.displayMetrics.density
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.VolumeProgressView)
            try {
                bgColor = a.getColor(R.styleable.VolumeProgressView_backgroundColor, bgColor)
                cornerRadius = a.getDimension(R.styleable.VolumeProgressView_cornerRadius, cornerRadius)
                max = a.getInt(R.styleable.VolumeProgressView_max, max)
                progress = a.getInt(R.styleable.VolumeProgressView_progress, 0).toFloat()
                val progressColor = a.getColor(R.styleable.VolumeProgressView_progressColor, progressStartColor)
                // 未设置渐变色时使用单色
                progressStartColor = a.getColor(R.styleable.VolumeProgressView_progressStartColor, progressColor)
                // progressColor works as a single-colour shortcut. When only it is set, both ends
                // take it and the fill is solid. With nothing set, the fill runs between the two
                // default colour resources. An explicit start or end colour still overrides it.
                progressEndColor = a.getColor(R.styleable.VolumeProgressView_progressEndColor, if (a.hasValue(R.styleable.VolumeProgressView_progressColor)) progressColor else progressEndColor)
                showText = a.getBoolean(R.styleable.VolumeProgressView_showText, showText)
                textColor = a.getColor(R.styleable.VolumeProgressView_ProgressTextColor, textColor)
                textSize = a.getDimension(R.styleable.VolumeProgressView_textSize, textSize)
            } finally {
                a.recycle()
            }
        }
        backgroundPaint.color = bgColor
        textPaint.color = textColor
        textPaint.textSize = textSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        // 进度部分裁剪在圆角背景内
        val progressRight = width * (progress / max).coerceIn(0f, 1f)
        // Example: width 200 px, progress 30 and max 100 give a fill 60 px wide. At zero progress
        // nothing is clipped or drawn.
        if (progressRight > 0) {
            clipPath.reset()
            // The clip uses the background's rounded rect, so the square fill rectangle gets round
            // corners at the left and, once full, at the right.
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clipPath)
            // The gradient spans the full width, not just the fill, so at 30% only the first 30%
            // of the colour ramp shows. It is rebuilt on each draw, which picks up new sizes and
            // colours.
            progressPaint.shader = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                progressStartColor, progressEndColor, Shader.TileMode.CLAMP
            )
            canvas.drawRect(0f, 0f, progressRight, height.toFloat(), progressPaint)
            canvas.restore()
        }

        if (showText) {
            // ascent is negative and descent positive, so subtracting half their sum centres the
            // glyphs vertically.
            val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
            // The value is truncated: progress 33.7 of 100 shows "33%", and 50 of max 200 shows
            // "25%".
            canvas.drawText("${(progress * 100 / max).toInt()}%", width / 2f, baseline, textPaint)
        }
    }

    // 设置进度（0..max），Int 或 Float 均可
    fun setProgress(progress: Number) {
        // Out-of-range input is clamped: -5 becomes 0, and 150 with max 100 becomes 100.
        this.progress = progress.toFloat().coerceIn(0f, max.toFloat())
        invalidate()
    }

    // 设置进度渐变色（颜色资源）
    fun setProgressColors(startColorRes: Int, endColorRes: Int) {
        progressStartColor = ColorUtils.getColor(startColorRes)
        progressEndColor = ColorUtils.getColor(endColorRes)
        invalidate()
    }
}
