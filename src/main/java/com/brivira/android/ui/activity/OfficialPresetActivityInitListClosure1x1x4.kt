/*
 * Applies the item's EQ data through the Revo command, then after the unified delay sets the DAC
 * to a fixed -6.0, with no per-device branch.
 */
package com.brivira.android.ui.activity

import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.bluetooth.revo.RevoCommand
import com.brivira.android.ui.adapter.OfficialPresetAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Revo应用官方预设
 * @param position [Int] 预设位置
 */
internal class OfficialPresetActivityInitListClosure1x1x4(
    private val adapter: OfficialPresetAdapter,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if position is outside the adapter's data.
        val eqData = adapter.data[position].eqData
        RevoCommand.setAllEqData(eqData, false, "")
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        CommandProcessingCenter.setDac(-6.0)
    }
}
