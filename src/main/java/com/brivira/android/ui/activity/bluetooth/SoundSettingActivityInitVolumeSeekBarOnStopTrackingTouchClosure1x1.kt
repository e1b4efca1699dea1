/*
 * Sends a volume level to the device through MinoCommand.setVol, together with the activity's
 * volume-memory flag.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.bluetooth.mino.MinoCommand
import kotlinx.coroutines.CoroutineScope

internal class SoundSettingActivityInitVolumeSeekBarOnStopTrackingTouchClosure1x1(
    private val seekBarValue: Int,
    private val activity: SoundSettingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The level is fixed when the block is built, but the memory flag is read when the block
        // runs.
        MinoCommand.setVol(seekBarValue, activity.mViewModel.isVolMemoryEnable.get())
    }
}
