/*
 * Suspend callback that requests the Mino version and battery, then its denoise and transparency
 * setting after the shared delay.
 */
package com.brivira.android.device.bluetooth.mino

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MinoCommandInitializationCommandClosure2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MinoCommand.getVersionBattery()
        // The ECHO initialization closure waits on the same constant.
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        MinoCommand.getDenoiseTransparencySetting()
    }
}
