/*
 * Gives data binding a Float field that reads as non-null, defaulting to 0f; after set(null),
 * get() throws through !!.
 */
package com.brivira.lib_base.callback.databind

import androidx.databinding.ObservableField

/**
 * 自定义的 Float 类型 ObservableField，get() 返回非空值
 */
open class FloatObservableField(value: Float = 0f) : ObservableField<Float>(value) {

    override fun get(): Float {
        return super.get()!!
    }
}
