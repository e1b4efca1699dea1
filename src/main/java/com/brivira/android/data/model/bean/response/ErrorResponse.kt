/*
 * Carries a msg string together with an integer error code.
 */
package com.brivira.android.data.model.bean.response

data class ErrorResponse(
    val msg: String,
    val code: Int
)
