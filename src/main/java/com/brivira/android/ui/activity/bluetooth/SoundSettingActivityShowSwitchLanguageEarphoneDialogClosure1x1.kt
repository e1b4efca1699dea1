/*
 * Sets the earphone language through RITACommand from a zero-based list position plus one, so
 * position 0 sends 1 and position 2 sends 3.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.bluetooth.rita.RITACommand
import kotlinx.coroutines.CoroutineScope

internal class SoundSettingActivityShowSwitchLanguageEarphoneDialogClosure1x1(
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RITACommand.setLanguage(position + 1)
    }
}
