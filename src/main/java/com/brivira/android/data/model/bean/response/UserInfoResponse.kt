/*
 * User account data from a server response; several fields are typed Any, so their shape is not
 * checked.
 */
package com.brivira.android.data.model.bean.response

data class UserInfoResponse(
    val avatar: Any,
    val createTime: String,
    val id: String,
    val isOff: String,
    val language: String,
    val mail: Any,
    val name: Any,
    val openid: Any,
    val password: Any,
    val phone: String,
    val status: String,
    val type: String,
    val updateTime: String
)
