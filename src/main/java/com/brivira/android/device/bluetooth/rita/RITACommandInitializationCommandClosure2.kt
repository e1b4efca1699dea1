/*
 * Runs the RITA initialization queries in a fixed order (color, ANC, battery percentage, version),
 * waiting the shared unified delay between each query and the next.
 */
package com.brivira.android.device.bluetooth.rita

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RITACommandInitializationCommandClosure2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RITACommand.getColor()
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        RITACommand.getANC()
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        RITACommand.getBatteryVoltagePercent()
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        // No delay follows the final query, so the closure returns right after issuing it.
        RITACommand.getVersion()
    }
}
