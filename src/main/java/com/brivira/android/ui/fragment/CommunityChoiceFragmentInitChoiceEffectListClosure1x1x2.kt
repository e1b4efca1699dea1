/*
 * Suspend callback that supplements the shared EQ string for the item's eqPointNum and stores the
 * result back. It then sends that string with the item's preamp through RITACommand.setAllEqData.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.device.bluetooth.rita.RITACommand
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class CommunityChoiceFragmentInitChoiceEffectListClosure1x1x2(
    private val eqData: AtomicReference<String?>,
    private val item: ChoicEeffectContent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The supplemented data is written back to the shared reference
        eqData.set(RITACommand.getSoundEffectsSupplement(eqData.get()!!, item.eqPointNum))
        // Reads the reference again after the write above, so the supplemented string is what gets
        // sent. Both reads throw if the reference holds null.
        RITACommand.setAllEqData(eqData.get()!!, false, "", item.preamp)
    }
}
