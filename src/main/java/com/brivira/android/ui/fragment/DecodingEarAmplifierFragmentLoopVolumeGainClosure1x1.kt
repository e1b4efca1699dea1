package com.brivira.android.ui.fragment

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the volume gain loop only while the fragment is resumed and still has a view.
 */
internal fun DecodingEarAmplifierFragmentLoopVolumeGainClosure1x1(
    fragment: DecodingEarAmplifierFragment
): suspend CoroutineScope.() -> Unit = {
    if (fragment.isResumed && fragment.view != null) {
        // When the fragment is paused or its view is gone, nothing runs and no retry is scheduled
        // here.
        CommandProcessingCenter.loopVolumeGain()
    }
}
