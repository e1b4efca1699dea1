/*
 * Stores app settings and session state in the MMKV instance with ID "app". Each getter opens that
 * instance and reads one key with its own default, and each setter writes the same key. The login
 * flag is kept in step with the cached user by setUser. The properties at the end call the same
 * methods, so both forms read and write the same keys.
 */
package com.brivira.android.app.util

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.brivira.android.data.model.bean.response.UserInfoResponse
import com.tencent.mmkv.MMKV

object CacheUtil {

    fun getToken(): String {
        val mmkv = MMKV.mmkvWithID("app")
        // The "" default comes back when the key was never written; toString() turns the nullable
        // result into a non-null String.
        return mmkv.decodeString("token", "").toString()
    }

    fun setToken(token: String) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("token", token)
    }

    fun getLanguageIndex(): Int {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeInt("LanguageIndex", 0)
    }

    fun setLanguageIndex(languageIndex: Int) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("LanguageIndex", languageIndex)
    }

    fun getUser(): UserInfoResponse? {
        val mmkv = MMKV.mmkvWithID("app")
        val userJson = mmkv.decodeString("user")
        // TextUtils.isEmpty catches both a missing key and the empty string that setUser(null)
        // writes, so both cases return null.
        if (TextUtils.isEmpty(userJson)) {
            return null
        }
        // Malformed JSON is not caught here, so the exception from Gson reaches the caller.
        return Gson().fromJson(userJson, UserInfoResponse::class.java)
    }

    fun setUser(userResponse: UserInfoResponse?) {
        val mmkv = MMKV.mmkvWithID("app")
        if (userResponse == null) {
            // Logout overwrites the key with an empty string instead of removing it; getUser
            // treats that as no user.
            mmkv.encode("user", "")
            setIsLogin(false)
        } else {
            mmkv.encode("user", Gson().toJson(userResponse))
            setIsLogin(true)
        }
    }

    fun isLogin(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        // The flag lives under its own key, so calling setIsLogin directly can make it differ from
        // whether a user JSON is stored.
        return mmkv.decodeBool("login", false)
    }

    fun setIsLogin(isLogin: Boolean) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("login", isLogin)
    }

    fun isDomesticNetwork(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        // Counts as true until something writes false.
        return mmkv.decodeBool("DomesticNetwork", true)
    }

    fun setDomesticNetwork(isDomesticNetwork: Boolean) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("DomesticNetwork", isDomesticNetwork)
    }

    fun isFirst(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        // Counts as true until setFirst(false) is called.
        return mmkv.decodeBool("first", true)
    }

    fun setFirst(first: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        // The Boolean returned is MMKV's result for the write, not the stored value.
        return mmkv.encode("first", first)
    }

    fun isAutoConnect(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        // Counts as false until the key is written.
        return mmkv.decodeBool("AutoConnect", false)
    }

    fun getLastBluetoothMac(): String {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeString("BluetoothMac", "").toString()
    }

    fun setLastBluetoothMac(bluetoothMac: String) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("BluetoothMac", bluetoothMac)
    }

    fun isAgreePrivacyPolicy(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeBool("AgreePrivacyPolicy", false)
    }

    fun setAgreePrivacyPolicy(agreePrivacyPolicy: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.encode("AgreePrivacyPolicy", agreePrivacyPolicy)
    }

    fun isBluetoothPermissionDenied(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeBool("BluetoothPermissionDenied", false)
    }

    fun setBluetoothPermissionDenied(bluetoothPermissionDenied: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.encode("BluetoothPermissionDenied", bluetoothPermissionDenied)
    }

    fun isGalleryPermissionDenied(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeBool("GalleryPermissionDenied", false)
    }

    fun setGalleryPermissionDenied(galleryPermissionDenied: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.encode("GalleryPermissionDenied", galleryPermissionDenied)
    }

    fun isShowAppUpdateDialog(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeBool("ShowAppUpdateDialog", false)
    }

    fun setShowAppUpdateDialog(showAppUpdateDialog: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.encode("ShowAppUpdateDialog", showAppUpdateDialog)
    }

    fun getLastVersionCode(): Int {
        val mmkv = MMKV.mmkvWithID("app")
        // The default is the installed app's version code, so with nothing stored the result
        // matches the running build: for version code 12, 12 is returned.
        return mmkv.decodeInt("LastVersionCode", AppUtils.getAppVersionCode())
    }

    fun setLastVersionCode(lastVersionCode: Int) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("LastVersionCode", lastVersionCode)
    }

    fun getLastVersionShowTime(): Long {
        val mmkv = MMKV.mmkvWithID("app")
        // 0L is returned until a time has been stored.
        return mmkv.decodeLong("LastVersionShowTime", 0L)
    }

    fun setLastVersionShowTime(lastVersionShowTime: Long) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("LastVersionShowTime", lastVersionShowTime)
    }

    fun getDeviceHeadsetData(): String {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeString("DeviceHeadsetData", "").toString()
    }

    fun setDeviceHeadsetData(deviceHeadsetData: String) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("DeviceHeadsetData", deviceHeadsetData)
    }

    fun getSuccessfulFirmwareVersion(): String {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeString("SuccessfulFirmwareVersion", "").toString()
    }

    fun setSuccessfulFirmwareVersion(successfulFirmwareVersion: String) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("SuccessfulFirmwareVersion", successfulFirmwareVersion)
    }

    /**
     * 获取最后一次连接的设备
     */
    fun getLastConnectDevice(): String {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.decodeString("LastConnectDevice", "").toString()
    }

    fun setLastConnectDevice(lastConnectDevice: String) {
        val mmkv = MMKV.mmkvWithID("app")
        mmkv.encode("LastConnectDevice", lastConnectDevice)
    }

    fun isGainProtectionEnable(): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        // Unlike most flags here, this one counts as true until it is set to false.
        return mmkv.decodeBool("GainProtectionEnable", true)
    }

    fun setGainProtectionEnable(gainProtectionEnable: Boolean): Boolean {
        val mmkv = MMKV.mmkvWithID("app")
        return mmkv.encode("GainProtectionEnable", gainProtectionEnable)
    }

    //属性写法，与上面的方法读写同一个值
    @get:JvmName("tokenValue") @set:JvmName("tokenValue") var token: String get() = getToken(); set(v) { setToken(v) }
    @get:JvmName("languageIndexValue") @set:JvmName("languageIndexValue") var languageIndex: Int get() = getLanguageIndex(); set(v) { setLanguageIndex(v) }
    /**
     * This property has only a getter; the login state is changed through setUser or setIsLogin.
     */
    @get:JvmName("isLoginValue") val isLogin: Boolean get() = isLogin()
    @get:JvmName("isDomesticNetworkValue") @set:JvmName("isDomesticNetworkValue") var isDomesticNetwork: Boolean get() = isDomesticNetwork(); set(v) { setDomesticNetwork(v) }
    @get:JvmName("isBluetoothPermissionDeniedValue") @set:JvmName("isBluetoothPermissionDeniedValue") var isBluetoothPermissionDenied: Boolean get() = isBluetoothPermissionDenied(); set(v) { setBluetoothPermissionDenied(v) }
    @get:JvmName("isShowAppUpdateDialogValue") @set:JvmName("isShowAppUpdateDialogValue") var isShowAppUpdateDialog: Boolean get() = isShowAppUpdateDialog(); set(v) { setShowAppUpdateDialog(v) }
    @get:JvmName("isAgreePrivacyPolicyValue") @set:JvmName("isAgreePrivacyPolicyValue") var isAgreePrivacyPolicy: Boolean get() = isAgreePrivacyPolicy(); set(v) { setAgreePrivacyPolicy(v) }
    /**
     * This property has only a getter, so writes go through setGainProtectionEnable.
     */
    @get:JvmName("isGainProtectionEnableValue") val isGainProtectionEnable: Boolean get() = isGainProtectionEnable()
    @get:JvmName("successfulFirmwareVersionValue") @set:JvmName("successfulFirmwareVersionValue") var successfulFirmwareVersion: String get() = getSuccessfulFirmwareVersion(); set(v) { setSuccessfulFirmwareVersion(v) }
    @get:JvmName("deviceHeadsetDataValue") @set:JvmName("deviceHeadsetDataValue") var deviceHeadsetData: String get() = getDeviceHeadsetData(); set(v) { setDeviceHeadsetData(v) }
}
