/*
 * Runs the delayed part of a volume slider release. It takes the same balanceMutex as the balance
 * handler, so the two never overlap. After a wait, it sends the volume only if no newer touch
 * timestamp has replaced this one, then pauses and calls loopVolumeGain.
 */
package com.brivira.android.ui.fragment

import android.widget.SeekBar
import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlin.math.ceil

internal class DecodingEarAmplifierFragmentSetupVolumeControlOnStopTrackingTouchClosure1x1(
    private val fragment: DecodingEarAmplifierFragment,
    private val currentTimestamp: Long,
    private val seekBar: SeekBar?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            balanceMutex.withLock {
                delay(500)
                // Only apply when no newer touch arrived during the delay
                if (lastTouchTimestamp.get() == currentTimestamp) {
                    // Scales progress by 60/100 and rounds up, so 50 gives 30 and 1 gives
                    // ceil(0.6)=1. A null seekBar gives 0.
                    val volumeInt =
                        ceil((seekBar?.progress ?: 0) / 100.0 * 60).toInt()
                    CommandProcessingCenter.changeVolume(volumeInt)
                    delay(500)
                    loopVolumeGain()
                }
            }
        }
    }
}
