package com.brivira.android.ui.activity

import com.brivira.android.device.bluetooth.revo.RevoCommand
import kotlinx.coroutines.CoroutineScope

/**
 * 协程任务：设置 REVO 设备的所有均衡器（EQ）数据。
 *
 * 通过调用 `RevoCommand.setAllEqData` 方法，将 EQ 数据发送到 REVO 设备。
 *
 */
class CustomizeEffectsActivityProxyClickEffectUseClosure4(private val activity: CustomizeEffectsActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Sends the EQ data as it stands when the coroutine runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 调用 RevoCommand 的 setAllEqData 方法，将 EQ 数据发送到 REVO 设备
        RevoCommand.setAllEqData(activity.mEqData, false, "")
    }
}
