/*
 * Gives data binding a String field that reads as non-null, defaulting to an empty string; after
 * set(null), get() throws through !!.
 */
package com.brivira.lib_base.callback.databind

import androidx.databinding.ObservableField

/**
 * 自定义的 String 类型 ObservableField，get() 返回非空值
 */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String {
        return super.get()!!
    }
}
