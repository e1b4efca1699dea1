/*
 * Provides a ViewBinding fragment base that hides the soft keyboard on pause. Its loading,
 * observer and data hooks are empty, so showLoading and dismissLoading do nothing unless a
 * subclass overrides them.
 */
package com.brivira.android.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.brivira.android.app.ext.hideSoftKeyboard
import com.brivira.lib_base.base.fragment.BaseVmVbFragment
import com.brivira.lib_base.base.viewmodel.BaseViewModel

abstract class BaseVBFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun initData() {
    }

    override fun showLoading(message: String, isCancel: Boolean) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
    }

    override fun onPause() {
        super.onPause()
        // Runs after super.onPause, using the current activity.
        hideSoftKeyboard(activity)
    }

    override fun lazyLoadData() {
    }

    override fun lazyLoadTime(): Long {
        return 300
    }
}
