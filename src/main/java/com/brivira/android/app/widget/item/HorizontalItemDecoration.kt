/*
 * Spaces the items of a grid evenly between columns and rows, with no space on the outer edges or
 * above the first row.
 */
package com.brivira.android.app.widget.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 网格列表的列间距与行间距（spaceDp），两侧不留边
 */
class HorizontalItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Any layout manager other than a grid is treated as one column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val space = SizeUtils.dp2px(spaceDp.toFloat())
        val column = position % spanCount
        // 每列分得相同的宽度
        outRect.left = column * space / spanCount
        // With 3 columns and space = 30: column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, column 2 gets 20 and 0, so each column gives up 20 px. position % spanCount assumes
        // each item takes exactly one span.
        outRect.right = space - (column + 1) * space / spanCount
        // Items in the first row get no top space.
        if (position >= spanCount) outRect.top = space
    }
}
