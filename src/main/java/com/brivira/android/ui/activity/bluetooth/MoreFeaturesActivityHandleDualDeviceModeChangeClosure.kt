/*
 * Captures the dual-device-mode switch state so that a coroutine can later pass it to
 * RITACommand.setDualDeviceMode when invoked.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.bluetooth.rita.RITACommand
import kotlinx.coroutines.CoroutineScope

internal class MoreFeaturesActivityHandleDualDeviceModeChangeClosure(
    private val isChecked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RITACommand.setDualDeviceMode(isChecked)
    }
}
