/*
 * Reserves one pixel below every item except the last and paints a line in that gap across the
 * list's inner width.
 */
package com.brivira.android.app.widget.item

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.brivira.android.R

/**
 * 竖向列表项之间的分割线（1px，最后一项下方不画）
 */
class VerticalDividerDecoration : RecyclerView.ItemDecoration() {

    /**
     * The height is 1 raw pixel, not dp.
     */
    private val dividerHeight = 1
    private val paint = Paint().apply { color = ColorUtils.getColor(R.color.black_10a) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // This gap is where onDraw paints the line; the last item and views with NO_POSITION get
        // none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The line spans the width between the list's left and right padding.
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Uses the same rule as getItemOffsets, so lines are drawn only where space was
            // reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // Adding translationY keeps the line attached to items while they animate.
            val top = child.bottom.toFloat() + child.translationY
            c.drawRect(left, top, right, top + dividerHeight, paint)
        }
    }
}
