package com.brivira.android.ui.activity

import kotlinx.coroutines.CoroutineScope

/**
 * 协程任务：刷新 EQ 数据到 UI。
 * 将当前的 EQ 数据更新到用户界面，使其反映最新的 EQ 设置。
 *
 */
class CustomizeEffectsActivityCreateObserverClosure5x1(private val activity: CustomizeEffectsActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Reads mEqData when the coroutine runs, so the UI shows whatever EQ data is current at that
     * moment, not when the task was created.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 调用 updateEqData 方法，用当前的 EQ 数据更新界面
        activity.updateEqData(activity.mEqData)
    }
}
