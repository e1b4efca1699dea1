/*
 * Suspend block that applies the game EQ of the adapter item at a fixed position to a RITA device.
 * It then stores that EQ, with the RITA game supplement appended, in the shared reference.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.device.bluetooth.rita.RITACommand
import com.brivira.android.ui.adapter.GameEffectAdapter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class GameListFragmentInitViewClosure2x1x2(
    private val adapter: GameEffectAdapter,
    private val position: Int,
    private val eqData: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The position is fixed when the block is built, so adapter.data must still have an item
        // at that index when this runs, or the lookup throws.
        RITACommand.setAllEqData(
            eqDataStr = adapter.data[position].gameEqData,
            isGameEq = true,
            eqDataStrAddEnd = RITACommand.gameSoundEffectsSupplement,
            0.0
        )
        // Stores the same data-plus-supplement text passed to setAllEqData, so a later reader of
        // the reference gets the full string.
        eqData.set(adapter.data[position].gameEqData + RITACommand.gameSoundEffectsSupplement)
    }
}
