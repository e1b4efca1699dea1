package com.brivira.android.ui.fragment

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

/**
 * Hands a reply message received from the device to the command parser.
 */
internal fun DecodingEarAmplifierFragmentCreateObserverClosure2x1(it: String?): suspend CoroutineScope.() -> Unit = {
    CommandProcessingCenter.parseReplyCommand(it!!)
}
