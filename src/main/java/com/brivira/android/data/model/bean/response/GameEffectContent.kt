/*
 * Holds one game effect entry with names in four languages; isSelect is its only mutable field.
 */
package com.brivira.android.data.model.bean.response

data class GameEffectContent(
    val createTime: String,
    val deviceType: String,
    val gameEqData: String,
    val gameImage: String,
    val gameNameEn: String,
    val gameNameZhHant: String,
    val gameNameJa: String,
    val gameNameZh: String,
    val id: String,
    var isSelect: Boolean
)
