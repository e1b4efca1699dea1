package com.brivira.android.data.model.bean.response

data class LoginResponse(
    val Authorization: String
)
