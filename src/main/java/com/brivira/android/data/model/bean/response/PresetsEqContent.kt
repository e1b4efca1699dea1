/*
 * Holds one shared EQ preset, with name and detail text in several language variants, curve data
 * and point count, and counters.
 */
package com.brivira.android.data.model.bean.response

data class PresetsEqContent(
    val id: String,
    val userId: String,
    val deviceName: String,
    var eqName: String = "",
//     繁體中文
    var eqNameZhHant: String = "",
    var eqNameEn: String = "",
    var eqNameJa: String = "",

    val eqData: String,
    val eqPointNum: Int,
    val eqDetail: String = "",
//     繁體中文
    val eqDetailZhHant: String = "",
    val eqDetailEn: String = "",
    val eqDetailJa: String = "",

    val downloadCnt: Int,
    val likeCnt: Int,
    val unlikeCnt: Int,
    val status: String,
    val createTime: String,
    val updateTime: String,
    val notes: Any?,
    val member: Any?,
    val downloaded: Any?,
    val liked: Any?
)
