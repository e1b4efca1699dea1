/*
 * Suspend block that sends the shared EQ string to MinoCommand as a game-sound-effects preset,
 * with the Mino game supplement appended.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.bluetooth.mino.MinoCommand
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

//Mino保存游戏音效和预设数据
internal class GameListFragmentInitViewClosure2x1x1(
    private val eqData: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is read when the block runs, not when it is built, so it sends the latest
        // stored value; a null value is turned into the text "null".
        val s = eqData.get() + MinoCommand.gameSoundEffectsSupplement
        MinoCommand.setPresetEq(eqData = s, effectType = EffectType.GAME_SOUND_EFFECTS)
    }
}
