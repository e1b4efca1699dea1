/*
 * Sends two reads, DAC volume then DAC gain, each with Space2Command.zeroStr appended, with one
 * UNIFIED_DELAY_TIME pause between them; nothing follows the second send, so repeated runs are
 * spaced only by the caller.
 */
package com.brivira.android.device.typec.space2

import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 循环需要读取的数据
 */
internal class Space2CommandLoopVolumeGainClosure2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.READ_DAC_VOLUME + Space2Command.zeroStr)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.READ_DAC_GAIN + Space2Command.zeroStr)
    }
}
