/*
 * Wraps a list of VolumeLevelInfo entries as one immutable data value.
 */
package com.brivira.android.data.model

data class VolumeLevelData(
    val levelInfo: List<VolumeLevelInfo>
)
