/*
 * Suspending body that asks the device for its ANC state, but only while the held fragment is
 * resumed; otherwise it does nothing.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

internal class BlueToothEarphoneFragmentGetDenoiseTransparencySettingClosure1x1(
    private val fragment: BlueToothEarphoneFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isResumed) CommandProcessingCenter.getANC()
    }
}
