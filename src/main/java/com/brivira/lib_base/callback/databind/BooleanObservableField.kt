/*
 * Gives data binding a Boolean field that reads as non-null, defaulting to false; after set(null),
 * get() throws through !!.
 */
package com.brivira.lib_base.callback.databind

import androidx.databinding.ObservableField

/**
 * 自定义的 Boolean 类型 ObservableField，get() 返回非空值
 */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    override fun get(): Boolean {
        return super.get()!!
    }
}
