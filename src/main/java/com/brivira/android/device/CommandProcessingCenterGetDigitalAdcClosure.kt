/*
 * Sends the digital ADC read command in the command set that matches the connected device's base
 * info string.
 */
package com.brivira.android.device

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.dsp.DSPCommand
import com.brivira.android.device.typec.stargate2.StarGate2Command
import kotlinx.coroutines.CoroutineScope

internal class CommandProcessingCenterGetDigitalAdcClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deviceInfoString = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        // The DSP list is checked before the TTGK list; if neither list holds the string, nothing
        // is sent and the call just returns.
        if (deviceInfoString in DeviceInfoHelper.DSP_DEVICE_TYPES) {
            DeviceCommunicateHelper.instance.sendCommand(DSPCommand.CMD_GET_DIGITAL_ADC)
        } else if (deviceInfoString in DeviceInfoHelper.TTGK_PROTOCOL_DEVICE) {
            DeviceCommunicateHelper.instance.sendCommand(StarGate2Command.CMD_GET_DIGITAL_ADC)
        }
    }
}
