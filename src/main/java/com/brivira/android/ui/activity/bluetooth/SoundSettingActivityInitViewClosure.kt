/*
 * Sends the voice-setting commands to the device, then waits the shared delay and requests EQ
 * data, except on Mino series or ECHO devices.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SoundSettingActivityInitViewClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        CommandProcessingCenter.sendVoiceSettingCommands()

        // These devices stop after the voice-setting commands and never get an EQ request.
        if(DeviceInfoHelper.isMinoSeries() || DeviceInfoHelper.isECHO()) {
            return
        }

        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)

        CommandProcessingCenter.getEQData()

    }
}
