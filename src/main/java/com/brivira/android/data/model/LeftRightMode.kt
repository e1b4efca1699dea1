/*
 * Holds a pair of integer values, one left and one right.
 */
package com.brivira.android.data.model

data class LeftRightMode(
    val leftValue : Int,
    val rightValue : Int
)
