/*
 * A suspend block with no captured state that, when invoked, calls
 * CommandProcessingCenter.resetAll to restore the settings.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

internal class MoreFeaturesActivityProxyClickRestoreSettingsClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommandProcessingCenter.resetAll()
    }
}
