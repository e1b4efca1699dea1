/*
 * Describes a member account; most fields are typed Any, so readers must cast them before use.
 */
package com.brivira.android.data.model.bean.response

data class Member(
    val avatar: String,
    val createTime: Any,
    val id: String,
    val isOff: Any,
    val language: Any,
    val mail: Any,
    val name: String,
    val openid: Any,
    val password: Any,
    val phone: String,
    val status: Any,
    val type: Any,
    val updateTime: Any
)
