/*
 * Lists the sound-effect categories, each tied to a string resource for its display name, which
 * effectName looks up again on every read rather than caching.
 */
package com.brivira.android.data.model.enums

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R

enum class EffectType(private val effectNameStrId: Int) {

    /**
     * 官方音效
     */
    OFFICIAL_SOUND_EFFECTS(R.string.eq_presets),

    /**
     * 游戏音效
     */
    GAME_SOUND_EFFECTS(R.string.eq_game),

    /**
     * 社区音效
     */
    SOUND_COMMUNITY(R.string.earphone_eq_forum),

    /**
     * 自定义音效
     */
    CUSTOMIZE_SOUND_EFFECTS(R.string.earphone_eq_customize),

    /**
     * 我的效果
     */
    MY_EFFECTS(R.string.eq_mine),

    /**
     * 5.1声道
     */
    VIRTUAL_CHANNEL_5_1_SURROUND(R.string.virtual_audio_channel_5_1),

    /**
     * 7.1声道
     */
    VIRTUAL_CHANNEL_7_1_SURROUND(R.string.virtual_audio_channel_7_1),

    /**
     * 战术预留效果
     */
    TACTICAL_RESERVE(R.string.tactical_perception);

    val effectName: String
        get() = StringUtils.getString(effectNameStrId)

    companion object {
        // Matches only against names resolved under the current language, so a name saved while
        // another language was active returns false.
        fun isValidName(effectName: String): Boolean {
            return EffectType.values().any { it.effectName == effectName }
        }
    }
}
