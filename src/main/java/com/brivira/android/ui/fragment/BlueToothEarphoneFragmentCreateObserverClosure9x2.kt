/*
 * Suspending body that only calls CommandProcessingCenter.getEQData(), with no delay, no preset-EQ
 * branch and no use of the scope.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

internal class BlueToothEarphoneFragmentCreateObserverClosure9x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommandProcessingCenter.getEQData()
    }
}
