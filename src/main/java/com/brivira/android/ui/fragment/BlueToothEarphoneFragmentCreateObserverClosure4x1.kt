/*
 * Suspending body that waits the shared delay, asks the device for EQ data, waits the same delay
 * again, then starts earphone initialization; the scope argument is never used.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BlueToothEarphoneFragmentCreateObserverClosure4x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)

        // Mino-series and ECHO devices get the preset EQ request; every other device gets the
        // general getEQData() request.
        if (DeviceInfoHelper.isMinoSeries() || DeviceInfoHelper.isECHO()) {
            CommandProcessingCenter.getPresetEq()
        } else {
            CommandProcessingCenter.getEQData()
        }

        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        CommandProcessingCenter.bluetoothEarphoneInitialization()
    }
}
