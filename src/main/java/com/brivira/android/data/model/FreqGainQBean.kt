/*
 * Holds one band's integer frequency, with gain and Q as any Number.
 */
package com.brivira.android.data.model

data class FreqGainQBean(
    var freq : Int,
    var gain : Number,
    var q : Number
)
