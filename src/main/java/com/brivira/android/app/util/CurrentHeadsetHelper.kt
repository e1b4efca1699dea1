/*
 * Keeps a map from device name to headset string. The map is loaded once from the JSON cached in
 * CacheUtil when the object is first used, and each put writes the whole map back to that cache.
 */
package com.brivira.android.app.util

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.brivira.android.device.deviceInfo.DeviceInfoHelper

object CurrentHeadsetHelper {
    private var deviceHeadsetMap: MutableMap<String, String> = JsonConvertDeviceHeadsetMap()

    /**
     * Returns the live map, so changes made through it persist only after saveDeviceHeadset is
     * called.
     */
    fun getDeviceHeadsetMap(): MutableMap<String, String> {
        return deviceHeadsetMap
    }

    fun saveDeviceHeadset() {
        val jsonString = GsonUtils.getGson().toJson(deviceHeadsetMap)
        CacheUtil.deviceHeadsetData = jsonString
    }

    /**
     * The entry is keyed by the current device name, which replaces any earlier value for that
     * device.
     */
    fun putDeviceHeadset(headset: String) {
        deviceHeadsetMap[DeviceInfoHelper.getDeviceName()] = headset
        saveDeviceHeadset()
    }

    /**
     * JvmName keeps this getter from clashing with the getDeviceHeadset() function on the JVM.
     */
    val deviceHeadset: String @JvmName("deviceHeadsetValue") get() = getDeviceHeadset()

    fun getDeviceHeadset(): String {
        val uuid = deviceHeadsetMap[DeviceInfoHelper.getDeviceName()]
        // A missing entry and an empty string both give "".
        return if (TextUtils.isEmpty(uuid)) {
            ""
        } else {
            uuid.toString()
        }
    }

    private fun JsonConvertDeviceHeadsetMap(): MutableMap<String, String> {
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<Map<String, String>>() {}.type

        val jsonString = CacheUtil.deviceHeadsetData
        // An empty cache gives a fresh empty map instead of parsing.
        if (!TextUtils.isEmpty(jsonString)) {
            return gson.fromJson(jsonString, type)
        }
        return mutableMapOf<String, String>()
    }
}
