/*
 * App version response model: remarkZh is a String, while the other remark fields are typed Any.
 */
package com.brivira.android.data.model.bean.response

data class AppVersionUpdate(
    val deviceName: String,
    val id: String,
    val remarkZhHant: Any,
    val remarkEn: Any,
    val remarkJa: Any,
    val remarkZh: String,
    val url: String,
    val version: String
)
