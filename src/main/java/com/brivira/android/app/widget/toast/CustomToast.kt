/*
 * Shows a centred toast whose custom view holds a success or error icon plus the message.
 * showError and showSuccess fix the icon type, and the view is built and shown on the UI thread.
 */
package com.brivira.android.app.widget.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.brivira.android.R

/**
 * 居中显示的带图标提示（custom_toast_layout），可在任意线程调用
 */
object CustomToast {

    enum class IconType { SUCCESS, ERROR }

    /**
     * iconType / icon / type 都是图标类型的写法，后两者指定时优先；context 为空时用 Application
     */
    fun show(
        message: String?,
        context: Context? = null,
        iconType: IconType = IconType.SUCCESS,
        icon: IconType? = null,
        type: IconType? = null
    ) {
        // type wins over icon, and icon over iconType. Anything other than ERROR, including the
        // default, shows the success icon.
        val iconRes = if ((type ?: icon ?: iconType) == IconType.ERROR) R.drawable.ic_toast_error else R.drawable.ic_toast_success
        ThreadUtils.runOnUiThread {
            // With a null root, the layout root's layout_* attributes are not applied.
            val view = LayoutInflater.from(context ?: Utils.getApp()).inflate(R.layout.custom_toast_layout, null)
            view.findViewById<ImageView>(R.id.toast_icon)!!.setImageResource(iconRes)
            view.findViewById<TextView>(R.id.toast_message)!!.text = message
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(view)
        }
    }

    fun showError(message: String?) = show(message, iconType = IconType.ERROR)

    fun showSuccess(message: String?) = show(message)
}
