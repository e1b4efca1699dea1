/*
 * Data holder for a selectable entry with three Int values and a mutable selection flag.
 */
package com.brivira.android.data.model

data class TransparentNoiseReductionBean(
    val imgRes : Int,
    val name : Int,
    val desc : Int,
    var isSelected: Boolean
)
