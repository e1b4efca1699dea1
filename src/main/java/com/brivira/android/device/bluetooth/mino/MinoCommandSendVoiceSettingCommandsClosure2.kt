/*
 * Suspend callback that writes two raw command strings to the device through the
 * DeviceCommunicateHelper singleton, strictly one after the other.
 */
package com.brivira.android.device.bluetooth.mino

import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MinoCommandSendVoiceSettingCommandsClosure2 : suspend (CoroutineScope) -> Unit {
    // Sends the two voice setting commands, spaced by the unified delay
    override suspend fun invoke(scope: CoroutineScope) {
        // The command is a space-separated hex string, and both sends pass the same true flag.
        DeviceCommunicateHelper.getInstance().sendCommand("11 00 00 95 00 00 00 00 00", true)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        // This string differs from the first command only in its fourth byte.
        DeviceCommunicateHelper.getInstance().sendCommand("11 00 00 99 00 00 00 00 00", true)
    }
}
