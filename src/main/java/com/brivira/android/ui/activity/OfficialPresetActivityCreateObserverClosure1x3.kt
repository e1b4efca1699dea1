/*
 * Suspend block that asks the command processing center for the device's preset EQ; it takes no
 * input and ignores its scope.
 */
package com.brivira.android.ui.activity

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

/**
 * 同步预设EQ
 */
internal class OfficialPresetActivityCreateObserverClosure1x3 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommandProcessingCenter.getPresetEq()
    }
}
