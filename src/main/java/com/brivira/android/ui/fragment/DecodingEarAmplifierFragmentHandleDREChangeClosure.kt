package com.brivira.android.ui.fragment

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the DRE switch state to the device.
 */
internal fun DecodingEarAmplifierFragmentHandleDREChangeClosure(isChecked: Boolean): suspend CoroutineScope.() -> Unit = {
    CommandProcessingCenter.changeDreEnable(isChecked)
}
