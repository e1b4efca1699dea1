package com.brivira.android.ui.fragment

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the device's base info on the IO dispatcher.
 */
internal fun DecodingEarAmplifierFragmentCreateObserverClosure(): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so the launching coroutine suspends here until getBaseInfo
        // returns.
        CommandProcessingCenter.getBaseInfo()
    }
}
