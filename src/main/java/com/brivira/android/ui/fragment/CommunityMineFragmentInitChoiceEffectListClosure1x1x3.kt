/*
 * Coroutine body that passes the chosen item's eqData unchanged, with its preamp as dac, to
 * RevoCommand.setAllEqData.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.device.bluetooth.revo.RevoCommand
import kotlinx.coroutines.CoroutineScope

internal class CommunityMineFragmentInitChoiceEffectListClosure1x1x3(
    private val item: ChoicEeffectContent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The false and empty-string positional arguments match those in the RITA closure's call.
        RevoCommand.setAllEqData(
            eqDataStr = item.eqData,
            false,
            "",
            dac = item.preamp
        )
    }
}
