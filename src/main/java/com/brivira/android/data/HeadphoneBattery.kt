/*
 * Carries two immutable Int values; no range check is applied when one is constructed.
 */
package com.brivira.android.data

data class HeadphoneBattery(
    val leftBattery : Int,
    val rightBattery : Int
)
