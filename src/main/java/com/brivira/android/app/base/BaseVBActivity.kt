/*
 * Provides a ViewBinding activity base whose observer and loading hooks are empty, so loading
 * requests do nothing unless a subclass overrides them.
 */
package com.brivira.android.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.brivira.lib_base.base.activity.BaseVmVbActivity
import com.brivira.lib_base.base.viewmodel.BaseViewModel

abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

}
