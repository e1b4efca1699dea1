/*
 * A plain data holder for one record whose only mutable field, isSelect, can be changed after
 * construction; several fields are typed Any.
 */
package com.brivira.android.data.model.bean.response

data class OfficialEffectContent(
    val createTime: String,
    val deviceName: String,
    val downloadCnt: Int,
    val downloaded: Any,
    val eqData: String,
    val eqDetail: Any,
    val eqName: String,
    val id: String,
    val likeCnt: Int,
    val liked: Any,
    val member: Member,
    val notes: Any,
    val status: String,
    val unlikeCnt: Int,
    val updateTime: String,
    val userId: String,
    var isSelect: Boolean

)
