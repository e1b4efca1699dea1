/*
 * Coroutine body that first rewrites the shared eqData reference with
 * RITACommand.getSoundEffectsSupplement for the item's eqPointNum. It then sends the rewritten
 * string, with the item's preamp as dac, through RITACommand.setAllEqData.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.device.bluetooth.rita.RITACommand
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class CommunityMineFragmentInitChoiceEffectListClosure1x1x2(
    private val eqData: AtomicReference<String?>,
    private val item: ChoicEeffectContent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The supplemented result replaces the shared value, so every other holder of this same
        // reference sees it afterwards.
        eqData.set(
            RITACommand.getSoundEffectsSupplement(
                eqData = eqData.get()!!,
                eqPointNum = item.eqPointNum
            )
        )
        RITACommand.setAllEqData(
            eqDataStr = eqData.get()!!,
            false,
            "",
            dac = item.preamp
        )
    }
}
