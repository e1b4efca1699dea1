/*
 * Writes the activity's dacOffset to the device through StarGate2Command, then calls
 * Space2Command.save2Flash; both calls run in sequence inside the coroutine, with the write first.
 */
package com.brivira.android.ui.activity

import com.brivira.android.device.typec.space2.Space2Command
import com.brivira.android.device.typec.stargate2.StarGate2Command
import kotlinx.coroutines.CoroutineScope

/**
 * 协程任务：写入 DAC 偏移值并保存到 Flash。
 */
class CustomizeEffectsActivityInitDacSeekBarOnStopTrackingTouchClosure1x2(private val activity: CustomizeEffectsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StarGate2Command.changeDacValue(activity.dacOffset)
        Space2Command.save2Flash()
    }
}
