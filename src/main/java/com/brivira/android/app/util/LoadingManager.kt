/*
 * Keeps one shared loading popup and closes it on its own after a timeout. showLoading does its
 * work on the UI thread. If the popup is already visible, it only updates the popup's title;
 * otherwise it builds a new popup. In both cases it then restarts a countdown in the given owner's
 * lifecycleScope. When the countdown ends while the popup is still showing, the popup is dismissed
 * and the timeout callback runs. dismissLoading cancels the countdown and clears all the shared
 * fields.
 */
package com.brivira.android.app.util

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.brivira.android.app.widget.dialog.GeneralLoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 加载管理器
 */
object LoadingManager {

    private var mLoadingPopup: CenterPopupView? = null
    private var timeoutJob: Job? = null
    /**
     * Every countdown waits this long. setTimeoutSeconds changes it only for countdowns started
     * afterwards; for example, 5 seconds gives 5000 ms.
     */
    private var currentTimeoutMs: Long = 8000L
    private var mCurrentLifecycleOwner: LifecycleOwner? = null


    // 确认当前是否显示
    fun isShowing(): Boolean = mLoadingPopup != null && mLoadingPopup!!.isShow

    /**
     * 显示加载动画
     * @param context 上下文
     * @param lifecycleOwner 生命周期监听器
     * @param message 提示信息
     * @param timeoutMs 超时时间（毫秒），当前未使用，实际超时由 setTimeoutSeconds 决定
     * @param cancelable 是否可手动取消
     * @param timeoutCallback 超时后的回调
     */
    fun showLoading(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        message: String = "",
        timeoutMs: Long = 8000L,
        cancelable: Boolean = false,
        timeoutCallback: (() -> Unit)? = null
    ) {
        ThreadUtils.runOnUiThread {
            // 记录lifecycle引用
            mCurrentLifecycleOwner = lifecycleOwner
            // A visible popup is kept as it is. An empty message leaves its title unchanged, and
            // the countdown starts over from the full timeout.
            if (isShowing() && mLoadingPopup != null) {
                updateMessage(message) // 如果已显示，更新消息
                // 重新开始计时
                restartTimeoutTimer(lifecycleOwner, timeoutCallback)
                return@runOnUiThread
            }
            createAndShowLoading(context, message, cancelable)
            restartTimeoutTimer(lifecycleOwner, timeoutCallback)
        }
    }

    /**
     * 更新loading的信息
     */
    fun updateMessage(message: String) {
        if (isShowing()){
            if (mLoadingPopup is GeneralLoadingDialog) {
                val dialog = mLoadingPopup as GeneralLoadingDialog
                if (!TextUtils.isEmpty(message)){
                    dialog.setTitle(message)
                }
            }
        }
    }

    /**
     * 隐藏Loading
     */
    fun dismissLoading() {
        ThreadUtils.runOnUiThread {
            timeoutJob?.cancel()
            timeoutJob = null
            mCurrentLifecycleOwner = null
            mLoadingPopup?.dismiss()
            mLoadingPopup = null
        }
    }

    fun setTimeoutSeconds(seconds: Int) {
        // Multiplying by a Long literal keeps the product in Long, so 15 becomes 15000 without Int
        // overflow.
        currentTimeoutMs = seconds * 1000L
    }

    private fun createAndShowLoading(context: Context, message: String, cancelable: Boolean) {
        val loadingView = GeneralLoadingDialog(context).apply {
            if (!TextUtils.isEmpty(message)){
                setTitle(message)
            }
        }
        // The single cancelable flag controls both back-press and outside-touch dismissal. The
        // popup is destroyed when dismissed, so each showLoading after a dismissal builds a new
        // one.
        mLoadingPopup = XPopup.Builder(context)
            .dismissOnBackPressed(cancelable)
            .dismissOnTouchOutside(cancelable) // 点击外部区域是否取消 loading
            .hasShadowBg(true)
            .hasBlurBg(false)
            .isDestroyOnDismiss(true)
            .asCustom(loadingView)
            .show() as CenterPopupView
    }

    private fun restartTimeoutTimer(
        lifecycleOwner: LifecycleOwner,
        timeoutCallback: (() -> Unit)? = null
    ) {
        // 取消之前的计时器
        timeoutJob?.cancel()
        // The countdown runs in the owner's lifecycleScope, so it is cancelled when that owner is
        // destroyed, and the timeout callback then never fires.
        timeoutJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            delay(currentTimeoutMs)
            // 切回Main线程处理超时
            withContext(Dispatchers.Main) {
                // The callback runs only if the popup was still visible when the delay ended. A
                // popup that was dismissed earlier produces no callback.
                if (isShowing()) {
                    dismissLoading()
                    timeoutCallback?.invoke()
                }
            }
        }
    }
}
