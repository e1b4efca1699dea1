/*
 * Sends one fixed command string, with the flag set to true, through the shared device
 * communication helper when invoked.
 */
package com.brivira.android.device.bluetooth.revo

import com.brivira.android.device.DeviceCommunicateHelper
import kotlinx.coroutines.CoroutineScope

internal class RevoCommandSendVoiceSettingCommandsClosure2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DeviceCommunicateHelper.getInstance().sendCommand("FF A1 01 07 AA", true)
    }
}
