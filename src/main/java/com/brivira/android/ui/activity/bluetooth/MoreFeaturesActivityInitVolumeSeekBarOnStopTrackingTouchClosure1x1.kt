/*
 * Pushes a chosen volume through MinoCommand from a coroutine, keeping the activity so its
 * volume-memory flag is read when the block runs, not when it is built.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.bluetooth.mino.MinoCommand
import kotlinx.coroutines.CoroutineScope

internal class MoreFeaturesActivityInitVolumeSeekBarOnStopTrackingTouchClosure1x1(
    private val value: Int,
    private val activity: MoreFeaturesActivity,
) : suspend (CoroutineScope) -> Unit {
    // Sends the volume together with the current volume-memory setting
    override suspend fun invoke(scope: CoroutineScope) {
        MinoCommand.setVol(value, activity.mViewModel.isVolMemoryEnable.get())
    }
}
