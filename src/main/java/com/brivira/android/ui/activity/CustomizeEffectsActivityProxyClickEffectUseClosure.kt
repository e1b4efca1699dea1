package com.brivira.android.ui.activity

import com.brivira.android.device.bluetooth.echo.ECHOCommand
import kotlinx.coroutines.CoroutineScope

/**
 * 协程任务：同步所有频率的 Q 值和增益值到 Echo 设备。
 * 遍历 `mFreqGainQAdapter` 中的所有数据，并将每个频率的 Q 值和增益值更新到设备上。
 *
 * 用于确保应用程序中的所有频率的 Q 值和增益值都同步到 Echo 设备。
 *
 */
class CustomizeEffectsActivityProxyClickEffectUseClosure(private val activity: CustomizeEffectsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list size is read once. Each item's list position is used as its band index, and for
        // every band Q is sent before gain.
        val size = activity.mFreqGainQAdapter.data.size
        for (i in 0 until size) {
            val item = activity.mFreqGainQAdapter.data[i]
            // 更新每个频率的 Q 值到 Echo 设备
            ECHOCommand.updateQValue(i, item.q.toInt())
            // 更新每个频率的增益值到 Echo 设备
            ECHOCommand.updateGainValue(i, item.gain.toInt())
        }
    }
}
