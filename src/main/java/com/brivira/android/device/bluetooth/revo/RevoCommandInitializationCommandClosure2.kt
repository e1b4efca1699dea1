package com.brivira.android.device.bluetooth.revo

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs the startup queries in order and suspends until both delays pass, so the next command keeps
 * the gap.
 */
internal class RevoCommandInitializationCommandClosure2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each query is followed by the unified delay before the next command is sent
        RevoCommand.getBatteryVoltagePercent()
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        RevoCommand.getVersion()
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
    }
}
