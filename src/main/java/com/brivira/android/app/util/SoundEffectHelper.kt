/*
 * Answers questions about the current sound effect by comparing mAppGlobalVM.soundEffectType with
 * EffectType names. It also replaces the last space-separated value in an EQ string.
 */
package com.brivira.android.app.util

import android.text.TextUtils
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.EffectType

object SoundEffectHelper {

    /**
     * Both the effect type must be a community or personal effect and a user name must be set.
     */
    fun isAddUserName2SoundEffect(): Boolean {
        return (mAppGlobalVM.soundEffectType.get() == EffectType.SOUND_COMMUNITY.effectName
                || mAppGlobalVM.soundEffectType.get() == EffectType.MY_EFFECTS.effectName) &&
                !TextUtils.isEmpty(mAppGlobalVM.soundEffectUserName.get())
    }

    fun isProhibitViewEQ(): Boolean {
        return mAppGlobalVM.soundEffectType.get() == EffectType.VIRTUAL_CHANNEL_5_1_SURROUND.effectName
                || mAppGlobalVM.soundEffectType.get() == EffectType.VIRTUAL_CHANNEL_7_1_SURROUND.effectName
                || mAppGlobalVM.soundEffectType.get() == EffectType.TACTICAL_RESERVE.effectName
    }

    fun isPk(): Boolean {
        // Returns true for every type except GAME_SOUND_EFFECTS.
        return mAppGlobalVM.soundEffectType.get() != EffectType.GAME_SOUND_EFFECTS.effectName
    }

    /**
     * Replaces the text after the last space with dac: "a b 3" with 7 gives "a b 7", and a string
     * with no space becomes just "7".
     */
    fun eqChangeDac(originEq: String, dac: Int): String {
        val endIndex = originEq.lastIndexOf(' ')
        return if (endIndex == -1) {
            dac.toString()
        } else {
            val newEq = originEq.substring(0, endIndex)
            "$newEq $dac"
        }
    }
}
