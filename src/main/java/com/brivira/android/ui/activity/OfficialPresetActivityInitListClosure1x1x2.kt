/*
 * Applies the official preset at the given adapter position through the Mino command, choosing
 * between the item's raw EQ string and the activity's selected index.
 */
package com.brivira.android.ui.activity

import android.text.TextUtils
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.bluetooth.mino.MinoCommand
import com.brivira.android.ui.adapter.OfficialPresetAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Mino应用官方预设
 * @param position [Int] 预设位置
 */
internal class OfficialPresetActivityInitListClosure1x1x2(
    private val adapter: OfficialPresetAdapter,
    private val position: Int,
    private val activity: OfficialPresetActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty EQ string falls back to sending the selected index instead, and position
        // must be within adapter.data or the lookup throws.
        if (!TextUtils.isEmpty(adapter.data[position].eqData)) {
            MinoCommand.setPresetEq(
                eqData = adapter.data[position].eqData,
                effectType = EffectType.OFFICIAL_SOUND_EFFECTS
            )
        } else {
            MinoCommand.setPresetEq(
                activity.mSelectIndex,
                effectType = EffectType.OFFICIAL_SOUND_EFFECTS
            )
        }
    }
}
