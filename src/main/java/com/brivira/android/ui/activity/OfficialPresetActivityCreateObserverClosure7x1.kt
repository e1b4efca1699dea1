/*
 * Sends the voice EQ command with the activity's selected index, which is read when the block runs
 * rather than when it is created.
 */
package com.brivira.android.ui.activity

import com.brivira.android.device.bluetooth.echo.ECHOCommand
import kotlinx.coroutines.CoroutineScope

/**
 * 同步语音EQ
 */
internal class OfficialPresetActivityCreateObserverClosure7x1(
    private val activity: OfficialPresetActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ECHOCommand.setVoiceEQ(activity.mSelectIndex)
    }
}
