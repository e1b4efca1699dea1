/*
 * Suspend lambda that applies the referenced EQ data as a preset of the sound community effect
 * type through the MINO command.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.bluetooth.mino.MinoCommand

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class SoundSettingActivityInitExternalCommunityEffectListClosure1x1x1(
    private val eqData: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The reference is read only when this runs, so a value set after construction but before
     * launch is the one sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // first parameter left at its default value
        MinoCommand.setPresetEq(eqData = eqData.get(), effectType = EffectType.SOUND_COMMUNITY)
    }
}
