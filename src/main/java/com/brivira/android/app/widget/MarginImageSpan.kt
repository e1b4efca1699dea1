/*
 * ImageSpan that draws its drawable from the text's ascent line, shifted down by marginTop pixels.
 */
package com.brivira.android.app.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 图片与文字顶部对齐并下移 marginTop（px）的 ImageSpan
 */
class MarginImageSpan(drawable: Drawable, private val marginTop: Int) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        // y is the baseline and ascent is negative; with y = 40, ascent = -30 and marginTop = 4,
        // the drawable's top lands at 14. Its size comes from the bounds the caller set.
        canvas.translate(x, (y + paint.fontMetricsInt.ascent + marginTop).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
