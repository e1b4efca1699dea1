package com.brivira.android.ui.activity

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

/**
 * 协程任务：设置 DAC 的数值。
 * 将指定的 DAC 数值传递给设备命令处理中心，以更新设备的 DAC 配置。
 *
 * @param value 要设置的 DAC 数值。
 *
 */
class CustomizeEffectsActivityInitDacSeekBarOnStopTrackingTouchClosure1x1(private val value: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The Int value is passed on as a Double, which is exact; for example, 12 becomes 12.0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 调用 CommandProcessingCenter 的 setDac 方法，将提供的 DAC 数值更新到设备
        CommandProcessingCenter.setDac(value.toDouble())
    }
}
