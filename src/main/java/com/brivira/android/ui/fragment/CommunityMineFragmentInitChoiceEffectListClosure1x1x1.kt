/*
 * Coroutine body that sends the string in the shared eqData reference to MinoCommand.setPresetEq
 * as a community sound effect.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.bluetooth.mino.MinoCommand
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class CommunityMineFragmentInitChoiceEffectListClosure1x1x1(
    private val eqData: AtomicReference<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The value is read when the coroutine runs, not when it was built, and a null there
        // throws.
        MinoCommand.setPresetEq(
            eqData = eqData.get()!!,
            effectType = EffectType.SOUND_COMMUNITY
        )
    }
}
