/*
 * Pairs two immutable strings with a mutable flag that starts false and also counts toward
 * equality.
 */
package com.brivira.android.data

data class DecodingParametersBean constructor(val parameterName: String, val parameterValue: String, var isSelected: Boolean = false)
