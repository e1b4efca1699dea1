/*
 * Extension helpers for views: scale animations that hide or show companion views, drawables
 * placed at the start of a TextView, margin and padding setters, text width measurement, a help
 * icon inserted into text, and small ConstraintLayout tweaks. Each margin helper reads the view's
 * current layoutParams, edits it, and assigns it back so the view lays itself out again. The
 * constraint helpers copy the parent ConstraintLayout's current constraints into a ConstraintSet,
 * change one value and apply the set back. They return without doing anything when the parent is
 * not a ConstraintLayout.
 */
package com.brivira.android.app.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.widget.MarginImageSpan
import com.brivira.android.ui.activity.EquipmentManagementActivity
import com.brivira.android.ui.activity.typec.VirtualChannelActivity

/**
 * 缩小动画，开始时隐藏操作按钮和遮罩，结束后隐藏视图
 */
fun View.shrinkAnimation(
    maskView: View? = null,
    operateButton: View,
    customPivotX: Float = 0f,
    customPivotY: Float = 0f,
    duration: Long = 500
) {
    // 设置缩放中心点，默认为视图的左上角
    this.pivotX = customPivotX
    // The pivot is in the view's own pixels, so the defaults of 0 make the view shrink toward its
    // top-left corner.
    this.pivotY = customPivotY

    // 创建X轴缩放动画
    val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0f)
    // 创建Y轴缩放动画
    val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0f)

    // 设置动画时长
    scaleX.duration = duration
    scaleY.duration = duration

    // 启动动画组
    val animatorSet = AnimatorSet()
    // Both axes run in parallel for the same duration, so the view keeps its proportions while it
    // shrinks.
    animatorSet.playTogether(scaleX, scaleY)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // The button and mask are not animated; they disappear as soon as the shrink begins.
            operateButton.isVisible = false
            maskView?.isVisible = false
        }

        override fun onAnimationEnd(animation: Animator) {
            // The view ends at scale 0 and GONE, so zoomInAnimation must make it visible again and
            // scale it back up.
            this@shrinkAnimation.isVisible = false
        }
    })
    animatorSet.start()
}

/**
 * 放大动画，开始时显示视图，结束后显示操作按钮和遮罩
 */
fun View.zoomInAnimation(
    maskView: View? = null,
    operateButton: View,
    customScaleX: Float = 0f,
    customScaleY: Float = 0f,
    customPivotX: Float = 0f,
    customPivotY: Float = 0f,
    duration: Long = 500
) {
    // 设置初始缩放值（默认为0）
    this.scaleX = customScaleX
    // The animators below always start from 0, so these values only apply until the first
    // animation frame.
    this.scaleY = customScaleY

    // 设置缩放中心点，默认为视图的左上角
    this.pivotX = customPivotX
    this.pivotY = customPivotY

    // 创建X轴缩放动画
    val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1f)
    // 创建Y轴缩放动画
    val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1f)

    // 设置动画时长
    scaleX.duration = duration
    scaleY.duration = duration

    // 启动动画组
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleX, scaleY)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // The view is made visible at the start because shrinkAnimation leaves it GONE.
            this@zoomInAnimation.isVisible = true
        }

        override fun onAnimationEnd(animation: Animator) {
            // The button and mask reappear only after the view reaches full size, in the reverse
            // order of shrinkAnimation.
            operateButton.isVisible = true
            maskView?.isVisible = true
        }
    })
    animatorSet.start()
}

/**
 * 统一TextView加载Drawable方法  (默认左边)
 */
fun TextView.setDrawableLeft(
    drawableResId: Int,
    size: Int = 0,
    tintColorResId: Int? = null,
    padding: Int = 0
) {
    // mutate() lets the tint change this copy only, so other places that use the same drawable
    // resource keep their colour.
    val drawable = ContextCompat.getDrawable(context, drawableResId)?.mutate()
    drawable?.run {
        tintColorResId?.let {
            DrawableCompat.setTint(this, ContextCompat.getColor(context, it))
        }
    }
    // A positive size gives square bounds of size by size pixels; otherwise the drawable keeps its
    // intrinsic size. A null drawable clears the start drawable. Relative means left in
    // left-to-right layouts and right in right-to-left layouts.
    if (size > 0 && drawable != null) {
        drawable.setBounds(0, 0, size, size)
        setCompoundDrawablesRelative(drawable, null, null, null)
    } else {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
    // A padding of 0 or less leaves the current drawable padding as it is.
    if (padding > 0) {
        setCompoundDrawablePadding(padding)
    }
}

/**
 * 设置上边距（像素）
 */
fun View.setMarginTop(marginTop: Int) {
    // Unlike the helpers below, this value is in pixels. Assigning layoutParams back is what makes
    // the view request a new layout.
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.topMargin = marginTop
    this.layoutParams = layoutParams
}

/**
 * 设置上下边距（dp）
 */
fun View.setMarginTopBottom(marginTop: Float, marginBottom: Float) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    // dp2px scales by screen density; for example, 8 dp becomes 24 px at density 3.
    layoutParams?.topMargin = SizeUtils.dp2px(marginTop)
    layoutParams?.bottomMargin = SizeUtils.dp2px(marginBottom)
    this.layoutParams = layoutParams
}

/**
 * 计算文字的宽度，单位是像素。
 *
 * 此函数通过 [TextPaint] 对象来测量文字的宽度。它将 [TextView] 中的字体大小、样式、
 * 颜色和抗锯齿等属性应用到 [TextPaint] 对象上，以确保测量结果准确。
 *
 * @return 返回文字的宽度，单位是像素。
 */
fun TextView.calculateTextWidth(): Int {
    val paint = TextPaint()
    // 将 TextView 中的字体大小、样式、颜色和抗锯齿等属性应用到 TextPaint 对象上
    paint.setTextSize(textSize)
    paint.setTypeface(typeface)
    paint.setColor(currentTextColor)
    paint.isAntiAlias = true
    val text = text.toString()
    val font = this.paint.fontMetrics
    val result = Rect()
    paint.getTextBounds(text, 0, this.text.length, result)
    // The width is the advance width from measureText, using a paint given the view's text size
    // (already in pixels) and typeface. It is cut to an Int, so 120.7 becomes 120.
    return paint.measureText(text).toInt()
}

/**
 * The JvmName keeps this wrapper from clashing with the extension above, which compiles to the
 * same static signature taking a TextView.
 */
@JvmName("calculateWidthOf") fun calculateTextWidth(textView: TextView): Int = textView.calculateTextWidth()

/**
 * 根据 enabled 设置视图的不透明度
 * @param enabled true 时半透明，false 时完全不透明
 */
fun ImageView.applyGrayScaleAndOpacity(
    enabled: Boolean
) {
    // Only alpha changes: enabled gives 0.5 and disabled gives 1.
    if (enabled) {
        // 设置视图的不透明度，范围为 0.0f（完全透明）到 1.0f（完全不透明）
        alpha = 0.5f
    } else {
        alpha = 1f
    }
}

/**
 * 在文字前插入帮助图标
 */
fun TextView.setHelpInfo(strRes: Int) {
    // Line height is set to 1.2 times the normal spacing before the text is laid out.
    setLineSpacing(0f, 1.2f)
    val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so it runs once; the text assignment below
                // causes another layout pass that would otherwise call it again.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                val topMargin =
                    if (lineCount == 1) SizeUtils.dp2px(0f) else SizeUtils.dp2px(3f)
                val drawable =
                    ResourceUtils.getDrawable(R.drawable.ic_help)
                drawable.setBounds(
                    0, 0, drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                val span = MarginImageSpan(drawable, topMargin)
                val noneNetContent = StringUtils.getString(strRes)
                // The text begins with a full-width space and then an ordinary space. The span
                // covers only index 0, so the icon takes the place of the full-width space.
                val spanntableString = SpannableString("　 $noneNetContent")
                spanntableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The text is set only when it differs from the current content.
                if (text != spanntableString) text = spanntableString
            }
        }
    // If the observer is no longer alive, the spanned text is built at once, while lineCount may
    // not yet reflect the new text.
    if (viewTreeObserver.isAlive) {
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    } else {
        onGlobalLayoutListener.onGlobalLayout()
    }
    // This plain placeholder, with the same leading full-width space, is what gets laid out first;
    // the listener measures it and then swaps in the version with the icon.
    text = "　${StringUtils.getString(strRes)}"
}

/**
 * 给CardView 添加maxHeight
 */
fun CardView.setCardViewConstraintMaxHeight(maxHeight: Int) {
    // The card needs an id, because ConstraintSet finds views by id.
    val constraintLayout = this.parent as? ConstraintLayout ?: return

    // 获取 ConstraintLayout 的 ConstraintSet
    val constraintSet = ConstraintSet()
    constraintSet.clone(constraintLayout)

    // A positive maxHeight, in pixels, caps the card while WRAP_CONTENT lets it grow with its
    // content up to that cap.
    if (maxHeight > 0) {
        // 设置 CardView 的最大高度
        constraintSet.constrainMaxHeight(this.id, maxHeight)
        // 确保高度可以根据内容自适应（如果需要的话）
        constraintSet.constrainHeight(this.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    } else {
        // Any value of 0 or less sets the max height to -1 and leaves the height constraint
        // unchanged.
        constraintSet.constrainMaxHeight(this.id, -1)
    }

    // 应用约束
    constraintSet.applyTo(constraintLayout)
}

/**
 * 设置 FrameLayout 的 PaddingBottom
 */
fun FrameLayout.setPaddingBottom(bottomPadding: Int) {
    // The left, top and right padding stay the same; only the bottom changes, in pixels.
    this.setPadding(
        this.paddingLeft, this.paddingTop, this.paddingRight, bottomPadding
    )
}

/**
 * 设置一个 View 距离其父 Layout 的上边距（dp）
 */
fun View.setViewMarginTop(marginTop: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    // The Int is treated as dp; for example, 10 becomes 30 px at density 3.
    layoutParams?.topMargin = SizeUtils.dp2px(marginTop.toFloat())
    this.layoutParams = layoutParams
}

/**
 * 设置一个 View 距离其父 Layout 的下边距（dp）
 */
fun View.setViewMarginBottom(margin: Int) {
    // 获取当前的 ViewGroup.MarginLayoutParams 对象
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return

    // 设置下边距
    layoutParams.bottomMargin = SizeUtils.dp2px(margin.toFloat())

    // 应用修改后的 LayoutParams
    this.layoutParams = layoutParams
}

/**
 * 设置一个 View 距离其父 Layout 的上边和下边距（dp）
 */
fun View.setViewVerticalMargins(verticalMargin: Int) {
    // 获取当前的 ViewGroup.MarginLayoutParams 对象
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return

    // 设置上边和下边的边距　dp转px
    layoutParams.topMargin = SizeUtils.dp2px(verticalMargin.toFloat())
    // Top and bottom get the same converted value.
    layoutParams.bottomMargin = SizeUtils.dp2px(verticalMargin.toFloat())

    // 应用修改后的 LayoutParams
    this.layoutParams = layoutParams
}

fun View.constrainBottomToParent(margin: Int = 0) {
    val constraintLayout = this.parent as? ConstraintLayout ?: return
    val constraintSet = ConstraintSet()
    constraintSet.clone(constraintLayout)
    // Only the bottom edge is connected, with margin in pixels; every other cloned constraint is
    // applied back unchanged.
    constraintSet.connect(this.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin)
    constraintSet.applyTo(constraintLayout)
}

fun Activity.isUsingImmersiveTheme(): Boolean {
    // The check is true only for these two activity classes and their subclasses.
    return this is VirtualChannelActivity || this is EquipmentManagementActivity
}

fun TextView.setBold(isBold: Boolean) {
    // The current family is rebuilt with NORMAL style and then given BOLD or NORMAL, so passing
    // false also removes italic.
    setTypeface(Typeface.create(typeface, Typeface.NORMAL), if (isBold) Typeface.BOLD else Typeface.NORMAL)
}
/**
 * 根据 isTrue 的值来设置 CardView 的高度。
 *
 * @param isTrue true 时高度为 0（由约束决定），false 时为 WRAP_CONTENT
 */
fun CardView.setUpHeightByCondition(isTrue: Boolean) {
    val constraintLayoutParams = this.layoutParams as? ConstraintLayout.LayoutParams ?: return
    // 根据 isTrue 的值来设置高度
    constraintLayoutParams.height = if (isTrue) {
        // A height of 0 in a ConstraintLayout means the height comes from the constraints (match
        // constraint).
        0
    } else {
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    }
    // 应用修改后的 ConstraintLayout.LayoutParams
    this.layoutParams = constraintLayoutParams
}

/**
 * 设置 ImageView 的 layoutParams.
 * 此扩展函数为 ImageView 添加一个 layoutParams 设置器，
 * 只允许设置高度，而不需要手动管理布局参数即可进行修改。
 *
 * @param height 新高度值（以 dp 为单位）
 */
fun ImageView.setHeight(height: Float) {
    // 获取当前 layoutParams
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // 设置新的高度
    layoutParams.height = SizeUtils.dp2px(height)
    // 重新应用 layoutParams
    this.layoutParams = layoutParams
}
