/*
 * Suspending lambda that rewrites the shared eqData string using the item's EQ point count, then
 * sends the result with the item's preamp through RITACommand.setAllEqData.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.device.bluetooth.rita.RITACommand
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class CommunityHistoryFragmentInitHistoryEffectListClosure2x1x2(
    private val eqData: AtomicReference<String?>,
    private val item: ChoicEeffectContent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // This must run before setAllEqData so the supplemented string is sent, and the code
        // holding the reference also sees it. The !! throws if the reference holds null.
        eqData.set(RITACommand.getSoundEffectsSupplement(eqData.get()!!, item.eqPointNum))
        RITACommand.setAllEqData(eqData.get()!!, false, "", item.preamp)
    }

}
