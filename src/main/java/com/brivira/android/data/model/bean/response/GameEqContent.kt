/*
 * Carries one game EQ record: owner, device, four game name variants, EQ data, image and creation
 * time.
 */
package com.brivira.android.data.model.bean.response

data class GameEqContent(
    val id: String,
    val userId: String,
    val deviceType: String,
    val deviceName: String,
    val gameNameZh: String,
    val gameNameEn: String,
    val gameNameJa: String,
    val gameNameZhHant: String,
    val gameEqData: String,
    val gameImage: String,
    val createTime: String
)
