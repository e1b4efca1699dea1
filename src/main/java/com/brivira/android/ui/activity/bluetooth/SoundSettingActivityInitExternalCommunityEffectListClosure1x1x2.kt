/*
 * Suspend lambda that sends a community effect's EQ data and preamp to the RITA device in a single
 * call.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.device.bluetooth.rita.RITACommand

import kotlinx.coroutines.CoroutineScope

// RITA：社区音效
internal class SoundSettingActivityInitExternalCommunityEffectListClosure1x1x2(
    private val item: ChoicEeffectContent
) : suspend (CoroutineScope) -> Unit {
    /**
     * The item's fields are read when this runs, not at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        RITACommand.setAllEqData(item.eqData, false, "", item.preamp)
    }
}
