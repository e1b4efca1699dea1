/*
 * Suspending body that sends the captured switch state to the headphone as a numeric mode: checked
 * maps to 1, unchecked to 0.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.device.bluetooth.revo.RevoCommand
import kotlinx.coroutines.CoroutineScope

internal class BlueToothEarphoneFragmentHandleLDACChangeClosure(
    private val isChecked: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mode = if (isChecked) 1 else 0
        RevoCommand.setHeadphoneMode(mode)
    }
}
