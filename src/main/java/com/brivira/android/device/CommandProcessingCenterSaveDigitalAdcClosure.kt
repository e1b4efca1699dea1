/*
 * Writes a new ADC gain to the device, then has the registers saved and reports success to the
 * user. The device's base info string picks either the DSP or the StarGate2 save command. After a
 * unified delay, CommandProcessingCenter.saveReg runs, and then the shared adcGain value and a
 * success toast are updated on the main thread.
 */
package com.brivira.android.device

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.dsp.DSPCommand
import com.brivira.android.device.typec.stargate2.StarGate2Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class CommandProcessingCenterSaveDigitalAdcClosure(
    private val dac: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deviceInfoString = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        if (deviceInfoString in DeviceInfoHelper.DSP_DEVICE_TYPES) {
            // dac is passed unchanged to the command builder, and no range check is made here.
            DeviceCommunicateHelper.instance.sendCommand(DSPCommand.saveADCCommand(dac))
        } else if (deviceInfoString in DeviceInfoHelper.TTGK_PROTOCOL_DEVICE) {
            DeviceCommunicateHelper.instance.sendCommand(
                StarGate2Command.saveADCCommand(dac),
                DeviceInfoHelper.isTTGKProtocolDevice()
            )
        }
        // Give the device time to apply the value before persisting the registers
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        // This step and the success toast still run when neither device list matched and no ADC
        // command was sent.
        CommandProcessingCenter.saveReg()
        // adcGain is updated only after the send, the wait and the register save, so observers see
        // the new gain once saving has been requested.
        withContext(Dispatchers.Main) {
            mAppGlobalVM.adcGain.postValue(dac)
            CustomToast.show(
                StringUtils.getString(R.string.successfully_saved)
            )
        }
    }
}
