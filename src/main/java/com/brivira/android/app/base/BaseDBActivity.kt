/*
 * Provides a DataBinding activity base that sends loading-dialog requests to the shared
 * LoadingManager and only requires subclasses to implement initView. On finish it closes any open
 * dialog and drops this activity's observers on two fields of mAppGlobalVM.
 */
package com.brivira.android.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.LoadingManager
import com.brivira.lib_base.base.activity.BaseVmDbActivity
import com.brivira.lib_base.base.viewmodel.BaseViewModel

/**
 * Activity 基类 -- DataBinding
 */
abstract class BaseDBActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
        // A finishing or destroyed activity can no longer host a dialog window, so the request is
        // dropped instead of shown.
        if (!isFinishing && !isDestroyed) {
            // The activity serves as both context and lifecycle owner; the dialog cannot be
            // cancelled and has no timeout callback.
            LoadingManager.showLoading(this, this, message, cancelable = false)
        }
    }

    override fun dismissLoading() {
        LoadingManager.dismissLoading()
    }

    /**
     * 设置 loading 超时时间
     * @param seconds 超时秒数
     */
    fun setloadingTimeout(seconds: Int) {
        // The value goes to the shared LoadingManager, not to this activity alone.
        LoadingManager.setTimeoutSeconds(seconds)
    }

    override fun finish() {
        super.finish()
        LoadingManager.dismissLoading()
        // 页面关闭时取消对设备回传数据的订阅
        mAppGlobalVM.deviceReviceData.removeObservers(this)
        mAppGlobalVM.eqDataSetCallback.removeObservers(this)
    }

}
