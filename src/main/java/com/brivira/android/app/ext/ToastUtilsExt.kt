/*
 * Shows a toast message centred on screen through utilcode ToastUtils.
 */
package com.brivira.android.app.ext

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

fun ToastUtils.showCenter(content: String) {
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(content)
}
