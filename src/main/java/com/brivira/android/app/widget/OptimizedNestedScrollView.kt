/*
 * A NestedScrollView that stops scrolling down once its first child's bottom is within a threshold
 * distance of the visible bottom. The threshold flag is recomputed on every scroll change through
 * the view tree observer and on each touch down. canScrollVertically and onScrollChanged read that
 * flag to refuse or undo further downward movement, while upward scrolling is always reported as
 * possible.
 */
package com.brivira.android.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SizeUtils

class OptimizedNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    //已经滚动到触发滚动的临界状态
    private var isAtThreshold = false

    //触发滚动的临界区域高度
    private var scrollThreshold = SizeUtils.dp2px(0f)

    init {
        // 滚动时更新临界状态
        viewTreeObserver.addOnScrollChangedListener { checkThresholdState() }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return when {
            //向上
            direction < 0 -> {
                true
            }
            //向下
            direction > 0 -> {
                !isAtThreshold
            }
            else -> {
                super.canScrollVertically(direction)
            }
        }
    }

    // 按下时刷新临界状态
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            checkThresholdState()
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // 到达临界区域后阻止继续向下滚动
        if (t > oldt && isAtThreshold) {
            // Scrolling back to oldt undoes the downward step. The horizontal offset is reset to
            // 0.
            scrollTo(0, oldt)
        }
    }

    // 临界点检测：子视图底部距可见区域底部不超过临界高度
    private fun checkThresholdState() {
        val child = getChildAt(0) ?: return
        // For example, a child bottom of 2000, a height of 800 and a scrollY of 1150 leave 50 px.
        // With a threshold of 60 px, the flag is set.
        isAtThreshold = (child.bottom - (height + scrollY)) <= scrollThreshold
    }

    // 配置方法
    fun setScrollThreshold(value: Float) {
        // The value is given in dp and converted to px. The flag is not recomputed here, only on
        // the next scroll change or touch down.
        scrollThreshold = SizeUtils.dp2px(value)
        invalidate()
    }
}
