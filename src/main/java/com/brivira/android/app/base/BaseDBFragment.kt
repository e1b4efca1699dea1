/*
 * Provides a DataBinding fragment base that routes loading requests to LoadingManager, forwards
 * its timeout to the overridable onLoadingTimeout, and hides the soft keyboard on pause. The
 * remaining lifecycle and lazy-load hooks are empty defaults.
 */
package com.brivira.android.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.brivira.android.app.ext.hideSoftKeyboard
import com.brivira.android.app.util.LoadingManager
import com.brivira.lib_base.base.fragment.BaseVmDbFragment
import com.brivira.lib_base.base.viewmodel.BaseViewModel

abstract class BaseDBFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun initData() {
    }

    override fun showLoading(message: String, isCancel: Boolean) {
        // The null check must come first, because requireActivity throws once the fragment is
        // detached.
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            // viewLifecycleOwner exists only while the fragment has a view, so this must be called
            // between onCreateView and onDestroyView.
            LoadingManager.showLoading(requireContext(), viewLifecycleOwner, message, cancelable = isCancel) {
                onLoadingTimeout()
            }
        }
    }

    /**
     * Loading 超时回调，子类可覆写
     */
    protected open fun onLoadingTimeout() {}

    override fun dismissLoading() {
        LoadingManager.dismissLoading()
    }

    override fun createObserver() {
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard so it does not stay open over the next screen.
        hideSoftKeyboard(activity)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun lazyLoadData() {
    }

    override fun lazyLoadTime(): Long {
        return 300
    }

}
