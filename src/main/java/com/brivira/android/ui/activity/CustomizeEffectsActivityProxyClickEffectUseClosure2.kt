package com.brivira.android.ui.activity

import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.bluetooth.mino.MinoCommand
import kotlinx.coroutines.CoroutineScope

/**
 * 协程任务：设置 Mino 设备的预设 EQ（均衡器）数据。
 * 将当前的 EQ 数据发送到 Mino 设备，并设置为自定义音效类型。
 *
 */
class CustomizeEffectsActivityProxyClickEffectUseClosure2(private val activity: CustomizeEffectsActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * The EQ data is read when this runs and is always sent as the custom sound-effect type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 调用 MinoCommand 的 setPresetEq 方法，第一个参数使用默认值，发送当前的 EQ 数据并设置预设效果类型
        MinoCommand.setPresetEq(eqData = activity.mEqData, effectType = EffectType.CUSTOMIZE_SOUND_EFFECTS)
    }
}
