/*
 * Adds bottomOffsetDp, converted to pixels on each call, below the last adapter item only.
 */
package com.brivira.android.app.widget.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 列表最后一项下方留出 bottomOffsetDp 的空白
 */
class BottomOffsetDecoration(private val bottomOffsetDp: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The last item is judged by state.itemCount, and views with NO_POSITION, such as those
        // being removed, get no offset.
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = SizeUtils.dp2px(bottomOffsetDp)
        }
    }
}
