/*
 * Maps numeric device codes to effect target devices and their icons; fromValue returns null for
 * any unknown code.
 */
package com.brivira.android.data.model.enums

import com.brivira.android.R

enum class EffectDeviceType(val value: Int, val drawableRes: Int) {
    Phone(1, R.drawable.ic_game_effect_phone),
    PC(2, R.drawable.ic_game_effect_pc),
    Switch(3, R.drawable.ic_game_effect_switch),
    /**
     * This entry has no icon, since its drawableRes is 0.
     */
    TACTICAL_AWARENESS(4, 0);

    companion object {
        fun fromValue(value: Int): EffectDeviceType? {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }
            return null
        }
    }


}
