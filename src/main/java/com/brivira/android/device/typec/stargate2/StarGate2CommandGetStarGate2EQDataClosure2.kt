/*
 * Sends each string of cmdRead unchanged, in array order, through the shared
 * DeviceCommunicateHelper, waiting UNIFIED_DELAY_TIME after every one, including the last.
 */
package com.brivira.android.device.typec.stargate2

import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 依次发送每条读取指令，每条之间等待统一延时
 */
internal class StarGate2CommandGetStarGate2EQDataClosure2(
    private val cmdRead: Array<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty array sends nothing and returns without delaying.
        for (cmd in cmdRead){
            DeviceCommunicateHelper.instance.sendCommand(cmd)
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
    }
}
