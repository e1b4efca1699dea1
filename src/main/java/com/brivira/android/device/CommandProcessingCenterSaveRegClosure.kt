/*
 * Asks the connected device to store its current registers. TTGK-protocol devices first get the
 * StarGate2 DSP_M save command and a unified delay. After that, the base info string picks the DSP
 * or StarGate2 register save command. DSP devices are then disconnected.
 */
package com.brivira.android.device

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.dsp.DSPCommand
import com.brivira.android.device.typec.stargate2.StarGate2Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CommandProcessingCenterSaveRegClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The DSP_M save goes out before the general save, and the delay keeps the two sends
        // apart.
        if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            DeviceCommunicateHelper.instance.sendCommand(
                StarGate2Command.DSP_M_CMD_SAVE_REG,
                DeviceInfoHelper.isTTGKProtocolDevice()
            )
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        val deviceInfoString = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        if (deviceInfoString in DeviceInfoHelper.DSP_DEVICE_TYPES) {
            DeviceCommunicateHelper.instance.sendCommand(DSPCommand.CMD_SAVE_REG)
        } else if (deviceInfoString in DeviceInfoHelper.TTGK_PROTOCOL_DEVICE) {
            DeviceCommunicateHelper.instance.sendCommand(
                StarGate2Command.CMD_SAVE_REG,
                DeviceInfoHelper.isTTGKProtocolDevice()
            )
        }
        // The disconnect follows the save send with no wait, and this check uses isDSPDevice()
        // rather than the base info list above.
        if (DeviceInfoHelper.isDSPDevice()) {
            DeviceCommunicateHelper.instance.disconnect()
        }
    }
}
