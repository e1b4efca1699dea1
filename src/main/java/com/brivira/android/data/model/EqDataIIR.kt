/*
 * Pairs an EQ data string with an IIR string, both kept as text.
 */
package com.brivira.android.data.model

data class EqDataIIR(
    val eqData : String,
    val iir : String
)
