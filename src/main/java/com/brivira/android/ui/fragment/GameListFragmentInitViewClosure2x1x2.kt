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
        RITACommand.setAllEqData(
            gameEqData = adapter.data[position].gameEqData,
            toUI = true,
            supplement = RITACommand.gameSoundEffectsSupplement,
            0.0
        )
        eqData.set(adapter.data[position].gameEqData + RITACommand.gameSoundEffectsSupplement)
    }
}
