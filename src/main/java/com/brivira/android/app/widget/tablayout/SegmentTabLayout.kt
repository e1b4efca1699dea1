/*
 * A horizontal LinearLayout fills the frame and holds one inflated tab per title. The frame's own
 * onDraw paints the rounded bar, stroke, dividers and a sliding indicator beneath those children.
 * currentTab is the shared selection state, and its setter recolours titles and moves the
 * indicator. Tab clicks and setTabData go through that setter, while onLayout re-snaps the
 * indicator. The indicator's edges live in indicatorLeft/indicatorRight so a ValueAnimator can
 * change them while onDraw reads them. Real tab positions exist only after layout.
 */
package com.brivira.android.app.widget.tablayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.brivira.android.R

/**
 * 分段选择 Tab：圆角外框内放等分的标签（layout_tab_segment），选中项下方绘制指示块
 */
class SegmentTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context)
    private var listener: OnTabSelectListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private val density = resources.displayMetrics.density
    private var barColor = Color.WHITE
    private var barStrokeColor: Int
    private var barStrokeWidth = density
    private var dividerColor = Color.TRANSPARENT
    private var dividerPadding = 0f
    private var dividerWidth = 0f
    private var animDuration = 200L
    private var animEnable = true
    private var bounceEnable = false
    private var indicatorColor = ColorUtils.getColor(R.color.yellow_EBDBC4)
    private var indicatorCornerRadius = -1f // 小于0时为高度一半
    private var indicatorHeight = -1f // 小于0时填满
    private var indicatorMarginBottom = 0f
    private var indicatorMarginLeft = 0f
    private var indicatorMarginRight = 0f
    private var indicatorMarginTop = 0f
    private var tabPadding = 10 * density
    private var tabSpaceEqual = true
    /**
     * Used only when tabSpaceEqual is false.
     */
    private var tabWidth = -1f
    private var textAllCaps = false
    private var textBold = 0 // 0 不加粗，1 选中加粗，2 全部加粗
    private var textSelectColor = Color.BLACK
    private var textUnselectColor = ColorUtils.getColor(R.color.black_45a)
    private var textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)

    // 指示块当前左右位置（动画中变化）
    private var indicatorLeft = 0f
    private var indicatorRight = 0f
    private var animator: ValueAnimator? = null

    /**
     * Setting this from code restyles and moves the indicator but never calls the listener; only
     * clicks notify. An index with no tab view leaves the indicator in place.
     */
    var currentTab = 0
        set(value) {
            field = value
            updateTabStyles()
            moveIndicator(animEnable)
        }

    init {
        // ViewGroups skip onDraw by default; without this the bar, dividers and indicator would
        // not be painted.
        setWillNotDraw(false)
        // Seeded before the attributes are read so the stroke colour can default to the indicator
        // colour, including an XML-overridden one.
        barStrokeColor = indicatorColor
        val a = context.obtainStyledAttributes(attrs, R.styleable.SegmentTabLayout, defStyleAttr, 0)
        try {
            indicatorColor = a.getColor(R.styleable.SegmentTabLayout_tl_indicator_color, indicatorColor)
            barColor = a.getColor(R.styleable.SegmentTabLayout_tl_bar_color, barColor)
            barStrokeColor = a.getColor(R.styleable.SegmentTabLayout_tl_bar_stroke_color, indicatorColor)
            barStrokeWidth = a.getDimension(R.styleable.SegmentTabLayout_tl_bar_stroke_width, barStrokeWidth)
            dividerColor = a.getColor(R.styleable.SegmentTabLayout_tl_divider_color, dividerColor)
            dividerPadding = a.getDimension(R.styleable.SegmentTabLayout_tl_divider_padding, dividerPadding)
            dividerWidth = a.getDimension(R.styleable.SegmentTabLayout_tl_divider_width, dividerWidth)
            animDuration = a.getInt(R.styleable.SegmentTabLayout_tl_indicator_anim_duration, animDuration.toInt()).toLong()
            animEnable = a.getBoolean(R.styleable.SegmentTabLayout_tl_indicator_anim_enable, animEnable)
            bounceEnable = a.getBoolean(R.styleable.SegmentTabLayout_tl_indicator_bounce_enable, bounceEnable)
            indicatorCornerRadius = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_corner_radius, indicatorCornerRadius)
            indicatorHeight = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_height, indicatorHeight)
            indicatorMarginBottom = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_margin_bottom, indicatorMarginBottom)
            indicatorMarginLeft = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_margin_left, indicatorMarginLeft)
            indicatorMarginRight = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_margin_right, indicatorMarginRight)
            indicatorMarginTop = a.getDimension(R.styleable.SegmentTabLayout_tl_indicator_margin_top, indicatorMarginTop)
            tabPadding = a.getDimension(R.styleable.SegmentTabLayout_tl_tab_padding, tabPadding)
            tabSpaceEqual = a.getBoolean(R.styleable.SegmentTabLayout_tl_tab_space_equal, tabSpaceEqual)
            tabWidth = a.getDimension(R.styleable.SegmentTabLayout_tl_tab_width, tabWidth)
            textAllCaps = a.getBoolean(R.styleable.SegmentTabLayout_tl_textAllCaps, textAllCaps)
            textBold = a.getInt(R.styleable.SegmentTabLayout_tl_textBold, textBold)
            textSelectColor = a.getColor(R.styleable.SegmentTabLayout_tl_textSelectColor, textSelectColor)
            textUnselectColor = a.getColor(R.styleable.SegmentTabLayout_tl_textUnselectColor, textUnselectColor)
            textSize = a.getDimension(R.styleable.SegmentTabLayout_tl_textsize, textSize)
        } finally {
            a.recycle()
        }
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setTabData(titles: Array<String>, icons: IntArray) {
        tabsContainer.removeAllViews()
        titles.forEachIndexed { i, title ->
            val tab = LayoutInflater.from(context).inflate(R.layout.layout_tab_segment, tabsContainer, false)
            tab.findViewById<TextView>(R.id.tv_tab_title)!!.text = title
            // Titles past the end of icons get no image, and their icon view is left as inflated.
            if (i < icons.size) {
                tab.findViewById<ImageView>(R.id.iv_tab_icon)!!.apply {
                    setImageResource(icons[i])
                    visibility = View.VISIBLE
                }
            }
            tab.setPadding(tabPadding.toInt(), 0, tabPadding.toInt(), 0)
            // The handler captures index i. A click on another tab sets currentTab before
            // onTabSelect runs; a click on the current tab only reports onTabReselect.
            tab.setOnClickListener {
                if (currentTab != i) {
                    currentTab = i
                    listener?.onTabSelect(i)
                } else {
                    listener?.onTabReselect(i)
                }
            }
            // tabSpaceEqual takes precedence: zero width with weight 1 splits the row evenly. A
            // positive tabWidth applies only when equal spacing is off; otherwise tabs wrap their
            // content.
            val lp = when {
                tabSpaceEqual -> LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                tabWidth > 0 -> LinearLayout.LayoutParams(tabWidth.toInt(), LayoutParams.MATCH_PARENT)
                else -> LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            tabsContainer.addView(tab, lp)
        }
        // A still-valid selection is only restyled, and the indicator follows in onLayout after
        // requestLayout. An out-of-range selection resets to 0 through the setter; for example,
        // currentTab 4 with two new titles becomes 0. With no titles, 0 >= 0 also resets, and
        // moveIndicator returns because there is no child.
        if (currentTab >= titles.size) currentTab = 0 else updateTabStyles()
        requestLayout()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    private fun updateTabStyles() {
        for (i in 0 until tabsContainer.childCount) {
            val selected = i == currentTab
            // Inside apply, paint resolves to the TextView's own paint, not this layout's paint
            // field.
            tabsContainer.getChildAt(i).findViewById<TextView>(R.id.tv_tab_title)!!.apply {
                setTextColor(if (selected) textSelectColor else textUnselectColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                isAllCaps = textAllCaps
                // Fake bold is set on the paint directly, so the following invalidate is what
                // redraws the title with it.
                paint.isFakeBoldText = textBold == 2 || (textBold == 1 && selected)
                invalidate()
            }
        }
    }

    // 指示块移动到当前 Tab，可选动画
    private fun moveIndicator(animate: Boolean) {
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        // Tab edges are in tabsContainer coordinates; the left and right margins inset the
        // indicator.
        val toLeft = tab.left + indicatorMarginLeft
        val toRight = tab.right - indicatorMarginRight
        // Cancelling first stops an earlier animation from overwriting the new target. The edges
        // stay where it stopped, so the next animation starts from there.
        animator?.cancel()
        // Snaps without animating in three cases: animation is off, the tab is not laid out yet,
        // or there is no visible indicator to move from, as on the first selection.
        if (!animate || tab.width == 0 || indicatorRight <= indicatorLeft) {
            indicatorLeft = toLeft
            indicatorRight = toRight
            invalidate()
            return
        }
        val fromLeft = indicatorLeft
        val fromRight = indicatorRight
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            interpolator = if (bounceEnable) OvershootInterpolator() else DecelerateInterpolator()
            addUpdateListener {
                val f = it.animatedValue as Float
                // This is a linear blend by f. Moving from 0..100 to 100..200, f = 0.5 gives
                // 50..150. OvershootInterpolator briefly pushes f past 1, so the indicator passes
                // the target and settles back.
                indicatorLeft = fromLeft + (toLeft - fromLeft) * f
                indicatorRight = fromRight + (toRight - fromRight) * f
                invalidate()
            }
            start()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout can move tab edges, so the indicator snaps to them, but a running animation is
        // not cut short.
        if (animator?.isRunning != true) moveIndicator(false)
    }

    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on its outline, so insetting by half its width keeps it inside the
        // view; a 2 px stroke gives a 1 px inset.
        val half = barStrokeWidth / 2
        // The bar shares the indicator's corner radius; the default -1 makes it a pill with radius
        // half the height.
        val barRadius = if (indicatorCornerRadius < 0) height / 2f else indicatorCornerRadius
        rect.set(half, half, width - half, height - half)
        // 背景与外框
        paint.style = Paint.Style.FILL
        paint.color = barColor
        canvas.drawRoundRect(rect, barRadius, barRadius, paint)
        if (barStrokeWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = barStrokeWidth
            paint.color = barStrokeColor
            canvas.drawRoundRect(rect, barRadius, barRadius, paint)
        }
        // 分割线
        if (dividerWidth > 0) {
            paint.style = Paint.Style.FILL
            paint.color = dividerColor
            // Dividers sit at each tab's right edge except the last, so n tabs give n - 1
            // dividers, inset vertically by dividerPadding.
            for (i in 0 until tabsContainer.childCount - 1) {
                val x = tabsContainer.getChildAt(i).right.toFloat()
                canvas.drawRect(x - dividerWidth / 2, dividerPadding, x + dividerWidth / 2, height - dividerPadding, paint)
            }
        }
        // 指示块
        if (indicatorRight > indicatorLeft) {
            // A negative indicatorHeight fills between the top and bottom margins; otherwise a bar
            // of that height sits above the bottom margin. Example: height 40, indicatorHeight 4
            // and marginBottom 2 give top 34 and bottom 38.
            val top = if (indicatorHeight < 0) indicatorMarginTop else height - indicatorMarginBottom - indicatorHeight
            val bottom = if (indicatorHeight < 0) height - indicatorMarginBottom else top + indicatorHeight
            // By default the radius is half the indicator's own height, giving round ends.
            val radius = if (indicatorCornerRadius < 0) (bottom - top) / 2 else indicatorCornerRadius
            paint.style = Paint.Style.FILL
            paint.color = indicatorColor
            rect.set(indicatorLeft, top, indicatorRight, bottom)
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
