/*
 * Suspend lambda with no state that, when invoked, has the command center run resetAll, ignoring
 * the scope it is passed.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.CommandProcessingCenter

import kotlinx.coroutines.CoroutineScope

/**
 * 恢复默认值
 * **/
internal class SoundSettingActivityProxyClickRestoreSettingsClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommandProcessingCenter.resetAll()
    }
}
