/*
 * Splits an 8 dp gap between staggered-grid columns and puts 8 dp below every item.
 */
package com.brivira.android.app.widget.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils

/**
 * 两列瀑布流的间距：列间 8dp，行间 8dp
 */
class WaterfallItemDecoration : RecyclerView.ItemDecoration() {

    private val space = SizeUtils.dp2px(8f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views whose params are not staggered-grid params get no offsets.
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        // 左列靠右留半个间距，右列靠左留半个间距
        if (lp.spanIndex == 0) outRect.right = space / 2 else outRect.left = space / 2
        // Every item gets the bottom space, including those in the last row.
        outRect.bottom = space
    }
}
