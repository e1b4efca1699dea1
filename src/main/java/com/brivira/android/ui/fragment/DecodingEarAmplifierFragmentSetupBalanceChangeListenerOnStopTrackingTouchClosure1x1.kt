/*
 * Runs the delayed part of a balance slider release. It waits while holding the fragment's
 * balanceMutex, and only if the touch timestamp has not changed does it send the balance, pause,
 * then call loopVolumeGain.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

internal class DecodingEarAmplifierFragmentSetupBalanceChangeListenerOnStopTrackingTouchClosure1x1(
    private val fragment: DecodingEarAmplifierFragment,
    private val currentTimestamp: Long,
    private val isLeft: Boolean,
    private val value: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            balanceMutex.withLock {
                // The wait happens inside the lock, so any other holder of balanceMutex waits
                // until this whole sequence ends.
                delay(500)
                // Only apply when no newer touch arrived during the delay
                if (lastTouchTimestamp.get() == currentTimestamp) {
                    CommandProcessingCenter.changeBalance(isLeft, value)
                    // The pause keeps loopVolumeGain from running right after the balance command.
                    delay(500)
                    loopVolumeGain()
                }
            }
        }
    }
}
