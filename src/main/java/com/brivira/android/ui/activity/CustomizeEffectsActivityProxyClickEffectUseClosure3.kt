package com.brivira.android.ui.activity

import com.brivira.android.device.bluetooth.rita.RITACommand
import kotlinx.coroutines.CoroutineScope

/**
 * 协程任务：设置 RITA 设备的所有均衡器（EQ）数据。
 *
 * 通过调用 `RITACommand.setAllEqData` 方法，将 EQ 数据设置到 RITA 设备上。
 *
 */
class CustomizeEffectsActivityProxyClickEffectUseClosure3(private val activity: CustomizeEffectsActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Sends the EQ data as it stands when the coroutine runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 调用 RITACommand 的 setAllEqData 方法，将 EQ 数据发送到 RITA 设备
        RITACommand.setAllEqData(activity.mEqData, false, "")
    }
}
