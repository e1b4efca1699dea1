/*
 * Receiver-style wrappers that forward to the same-named top-level functions in CustomViewExt.
 */
package com.brivira.android.app.ext

import android.view.View
import com.kingja.loadsir.core.LoadService

//扩展写法（与 CustomViewExt.kt 中同名函数的 JVM 签名相同，故放在此文件）

fun View.loadServiceInit(callback: () -> Unit): LoadService<Any> = loadServiceInit(this, callback)

fun LoadService<*>.showEmpty() = showEmpty(this)
