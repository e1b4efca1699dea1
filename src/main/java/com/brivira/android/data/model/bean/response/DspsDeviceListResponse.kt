/*
 * Wraps a mutable list of headset device entries for listing.
 */
package com.brivira.android.data.model.bean.response

data class DspsDeviceListResponse(
    val content: MutableList<HeadsetDeviceContent>
)
