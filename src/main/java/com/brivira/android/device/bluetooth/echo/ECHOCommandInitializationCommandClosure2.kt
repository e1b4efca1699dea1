/*
 * Suspend callback that asks the ECHO device for its version, then for its battery voltage
 * percentage, in that order.
 */
package com.brivira.android.device.bluetooth.echo

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ECHOCommandInitializationCommandClosure2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ECHOCommand.getVersion()
        // Spaces the two requests by the shared delay constant, which the Mino closures also use.
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        ECHOCommand.getBatteryVoltagePercent()
    }
}
