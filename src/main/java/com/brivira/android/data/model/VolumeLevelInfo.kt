/*
 * Immutable record of an Int level with string fields six and value.
 */
package com.brivira.android.data.model

data class VolumeLevelInfo(
    val level: Int,
    val six: String,
    val value: String
)
