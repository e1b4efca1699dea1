/*
 * Holds a sound filter's mutable name and whether it is selected.
 */
package com.brivira.android.data.model

data class SoundFilterBean(
    var name :String,
    var isSelect :Boolean
)
