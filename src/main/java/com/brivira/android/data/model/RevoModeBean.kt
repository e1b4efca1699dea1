/*
 * Holds a selectable mode entry: integer image and description values, a name, and a mutable
 * selection flag.
 */
package com.brivira.android.data.model

data class RevoModeBean(
    val imgRes : Int,
    val name : String,
    val desc : Int,
    var isSelected :Boolean
)
