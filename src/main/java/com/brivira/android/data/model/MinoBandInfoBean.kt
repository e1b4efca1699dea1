/*
 * Describes one band, read-only: filter type code, gain, frequency and Q.
 */
package com.brivira.android.data.model

data class MinoBandInfoBean(
    val bandFilterType : Int,
    val bandGainValue : Number,
    val bandFrequency : Int,
    val bandQvalue : Number
)
