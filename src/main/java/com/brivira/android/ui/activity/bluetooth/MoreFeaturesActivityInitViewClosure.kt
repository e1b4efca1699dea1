/*
 * A suspend block with no captured state that, when invoked, asks CommandProcessingCenter to send
 * its voice setting commands.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

internal class MoreFeaturesActivityInitViewClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommandProcessingCenter.sendVoiceSettingCommands()
    }
}
