/*
 * Carries two immutable Boolean flags, which the generated data-class equals compares by value.
 */
package com.brivira.android.data

data class HeadphoneStatus(
    val leftWarehousingStatus : Boolean,
    val rightWarehousingStatus : Boolean
)
