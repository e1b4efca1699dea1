/*
 * Puts spaceDp of space above every item but the first.
 */
package com.brivira.android.app.widget.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 竖向列表项之间的间距（spaceDp），第一项上方不留
 */
class VerticalSpaceItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1) both fail the test, so the first item and views being
        // removed get no top space.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = SizeUtils.dp2px(spaceDp.toFloat())
        }
    }
}
