package com.brivira.android.ui.activity

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 协程任务：加载初始的 DAC（数字到模拟转换器）值和 EQ（均衡器）数据。
 *
 * 通过调用 `CommandProcessingCenter` 来获取 DAC 值和 EQ 数据，
 * 在获取 DAC 值之后延迟再获取 EQ 数据。
 *
 */
class CustomizeEffectsActivityInitViewClosure : suspend (CoroutineScope) -> Unit {
    /**
     * Requests the DAC value before the EQ data, with a fixed pause between them, so the two
     * requests are never sent back to back.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 从设备获取当前的 DAC 值
        CommandProcessingCenter.getDacValue()

        // 延迟以等待设备响应，UNIFIED_DELAY_TIME 是预定义的延迟时间
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)

        // 从设备获取当前的 EQ 数据
        CommandProcessingCenter.getEQData()
    }
}
