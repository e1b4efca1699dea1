package com.brivira.android.ui.fragment

import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.typec.luna.LUNACommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Re-sends the failed command, waits the unified delay and then restarts the volume gain loop.
 */
internal fun DecodingEarAmplifierFragmentCreateObserverOnDacBackClosure3x1(
    fragment: DecodingEarAmplifierFragment
): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        LUNACommand.reSendErrorCmd()
        // Keeps at least UNIFIED_DELAY_TIME between the resent command and the first command of
        // the volume gain loop.
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        // Starts only after the resend and the wait, all on IO.
        fragment.loopVolumeGain()
    }
}
