/*
 * One headset device entry; deviceName and isSelect are mutable vars.
 */
package com.brivira.android.data.model.bean.response

data class HeadsetDeviceContent(
    var deviceName: String,
    val dsps: Int,
    val id: Int,
    var isSelect: Int,
    val stargate2: Int,
    val deviceImage: String
)
