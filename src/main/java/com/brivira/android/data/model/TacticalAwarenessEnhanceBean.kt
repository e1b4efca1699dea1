/*
 * Data holder for a selectable entry whose selection, string list, dac and click state can change.
 */
package com.brivira.android.data.model

data class TacticalAwarenessEnhanceBean(
    val name: Int,
    var isSelected: Boolean,
    var freqGainQ :ArrayList<String>,
    var dac: String = "",
    var isClick: Boolean = false
)
