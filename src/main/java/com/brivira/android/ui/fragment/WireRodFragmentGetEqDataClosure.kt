/*
 * Suspends for CommandProcessingCenter.UNIFIED_DELAY_TIME without blocking a thread, then asks the
 * device for its EQ data.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class WireRodFragmentGetEqDataClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 使用协程延迟
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)

        CommandProcessingCenter.sendEQDataCommand()
    }
}
