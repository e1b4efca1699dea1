/*
 * Plain Dialog whose window is configured once at construction: it shows the given layout, spans
 * the full screen width with the height wrapping its content, sits at the given gravity and plays
 * the given animation style. The two secondary constructors fill in center gravity and the default
 * pop animation.
 */
package com.brivira.android.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.brivira.android.R

class CustomDialog(
    context: Context,
    width: Int,
    height: Int,
    layout: Int,
    style: Int,
    gravity: Int,
    // 动画
    anim: Int = R.style.pop_anim_style
) : Dialog(context, style) {

    init {
        // 设置布局
        setContentView(layout)
        // 获得窗体对象
        val window = window
        // 获得窗体的属性
        val lp = window!!.attributes
        // 设置对话框的宽高
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 设置重心
        lp.gravity = gravity
        // 将属性设置给对话框
        window.attributes = lp
        // 通过style设置动画效果
        window.setWindowAnimations(anim)
    }

    /**
     * Shortest form: full width, wrapped height, centered, with the default animation.
     */
    constructor(context: Context, layout: Int, style: Int) : this(
        context,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        layout,
        style,
        Gravity.CENTER,
        R.style.pop_anim_style
    )

    constructor(context: Context, width: Int, height: Int, layout: Int, style: Int, gravity: Int) : this(
        context,
        width,
        height,
        layout,
        style,
        gravity,
        R.style.pop_anim_style
    )
}
