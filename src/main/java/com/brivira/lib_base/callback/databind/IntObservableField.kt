/*
 * Gives data binding an Int field that reads as non-null, defaulting to 0; after set(null), get()
 * throws through !!.
 */
package com.brivira.lib_base.callback.databind

import androidx.databinding.ObservableField

/**
 * 自定义的 Int 类型 ObservableField，get() 返回非空值
 */
open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {

    override fun get(): Int {
        return super.get()!!
    }
}
