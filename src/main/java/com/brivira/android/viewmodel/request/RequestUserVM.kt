/*
 * Builds and sends the app's account, feedback, app-version, OTA and article requests, exposing
 * each outcome through a ResultState LiveData field that the UI observes. Most methods put their
 * parameters into a HashMap and serialize it with Gson into a UTF-8 JSON body, usually adding a
 * language value from LanguagHelper. They then pass the body, through a closure object or an
 * inline lambda, to the base request helper along with the field for that call. The class enforces
 * no order between calls, and it shares no state between them apart from the LiveData fields.
 */
package com.brivira.android.viewmodel.request

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.config.PictureMimeType
import com.nanchen.compresshelper.CompressHelper
import com.brivira.android.app.network.getApiService
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.data.model.bean.response.AppVersionUpdate
import com.brivira.android.data.model.bean.response.ArticlerResponse
import com.brivira.android.data.model.bean.response.EmptyResponse
import com.brivira.android.data.model.bean.response.LoginResponse
import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.android.data.model.bean.response.UploadProfilePictureResponse
import com.brivira.android.data.model.bean.response.UserInfoResponse
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.ext.request
import com.brivira.lib_base.state.ResultState
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RequestUserVM : BaseViewModel() {

    /**
     * These fields are var, so an observer attached before a field is reassigned stays bound to
     * the old LiveData instance.
     */
    var loginData = MutableLiveData<ResultState<LoginResponse>>()

    var registerData = MutableLiveData<ResultState<Any>>()

    var sendCodeData = MutableLiveData<ResultState<EmptyResponse>>()

    var editUserInfoData = MutableLiveData<ResultState<EmptyResponse>>()

    var uploadProfilePictureFileData = MutableLiveData<ResultState<UploadProfilePictureResponse>>()

    var userInfoData = MutableLiveData<ResultState<UserInfoResponse>>()

    var forgetPasswordData = MutableLiveData<ResultState<EmptyResponse>>()

    var suggestionFeedback = MutableLiveData<ResultState<EmptyResponse>>()

    var cancelAccountData = MutableLiveData<ResultState<EmptyResponse>>()

    var getAppVersionData = MutableLiveData<ResultState<AppVersionUpdate>>()

    var otaData = MutableLiveData<ResultState<List<OTAResponse>>>()

    /**
     * Both getArticle and getQuickGuideByDeviceName use this field, so an observer cannot tell
     * from the field alone which request produced a value.
     */
    var articlerData = MutableLiveData<ResultState<ArticlerResponse>>()
    fun login(
        phoneEmail: String,
        password: String? = null,
        loginType: Int,
        code: String? = null
    ) {
        val map = HashMap<String, Any>()
        map["phone"] = phoneEmail
        password?.let { map["password"] = it }
        map["type"] = loginType
        code?.let { map["code"] = it }
        map["language"] = LanguagHelper.httpLanguage()
        val json = GsonUtils.getGson().toJson(map)
        val loginReq = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request(RequestUserVMLoginClosure3(loginReq), loginData)
    }

    /**
     * All three arguments are sent unconditionally, along with the language value.
     */
    fun register(phone: String, password: String, code: String) {
        val map = HashMap<String, Any>()
        map["phone"] = phone
        map["code"] = code
        map["password"] = password
        map["language"] = LanguagHelper.httpLanguage()
        val json = GsonUtils.getGson().toJson(map)
        val loginReq = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request(RequestUserVMRegisterClosure(loginReq), registerData)
    }

    /**
     * The two checks are independent. Input that matches neither the exact-mobile pattern nor the
     * email pattern sends nothing and leaves sendCodeData unchanged. Either route reports into the
     * same field.
     */
    fun sendCode(phoneEmail: String) {
        if (RegexUtils.isMobileExact(phoneEmail)) run {
            request(RequestUserVMSendCodeClosure(phoneEmail), sendCodeData)
        }
        if (RegexUtils.isEmail(phoneEmail)) run {
            request(RequestUserVMSendCodeClosure2(phoneEmail), sendCodeData)
        }
    }

    /**
     * Only non-null arguments are sent. Calling with just nickName sends "name" and "language" and
     * omits "avatar", so the avatar key appears only when a value is passed.
     */
    fun editUserInfo(
        avatar: String? = null,
        nickName: String? = null
    ) {
        val map = HashMap<String, Any>()
        avatar?.let { map["avatar"] = it }
        nickName?.let { map["name"] = it }
        map["language"] = LanguagHelper.httpLanguage()
        val json = GsonUtils.getGson().toJson(map)
        val reqBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request({ getApiService().editUserInfo(reqBody) }, editUserInfoData)
    }

    /**
     * The file is held in an AtomicReference so the image branch can swap in the compressed file.
     * In the video branch, that same holder is handed to the coroutine closure.
     */
    fun uploadProfilePictureFile(context: Context, filePath: String, mimeType: String = "") {
        val oldFile = AtomicReference<File?>(File(filePath))
        // File.length() returns 0 for a missing file, so this log does not fail when filePath does
        // not exist.
        LogUtils.d("HTTP文件大小", oldFile.get()!!.length())
        if (PictureMimeType.isHasVideo(mimeType)){
            val uriData = ArrayList<Uri>()
            val uriByFile = UriUtils.file2Uri(oldFile.get())
            uriData.add(uriByFile)
            viewModelScope.launch(block = RequestUserVMUploadProfilePictureFileClosure(context, uriData, oldFile, this@RequestUserVM))
        }else {
            // The image is scaled to fit within 1080x1920 and re-encoded as JPEG at quality 80. It
            // is written as "CMP_" plus the original name into the app's internal data "/cmp/"
            // folder. Any exception falls back to the original file, so the upload continues
            // uncompressed.
            val originFile: File = try {
                CompressHelper.Builder(context)
                    .setMaxWidth(1080f)
                    .setMaxHeight(1920f)
                    .setQuality(80)
                    .setFileName("CMP_" + oldFile.get()!!.name)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(PathUtils.getInternalAppDataPath() + "/cmp/")
                    .build().compressToFile(oldFile.get())
            } catch (e: Exception) {
                File(filePath)
            }

            oldFile.set(originFile)
            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), oldFile.get()!!)
            // The part is named "file" and takes the current file's name. After a successful
            // compression that name is "CMP_<original name>".
            val filePart = MultipartBody.Part.createFormData("file", oldFile.get()!!.name, requestFile)
            request(RequestUserVMUploadProfilePictureFileClosure2(filePart), uploadProfilePictureFileData)
        }
    }

    fun getUserInfo() {
        request(RequestUserVMGetUserInfoClosure(), userInfoData)
    }

    /**
     * Builds the same kind of phone, password, code and language body as register, but sends it
     * through a different closure and into forgetPasswordData.
     */
    fun forgetPassword(phone: String, password: String, code: String) {
        val map = HashMap<String, Any>()
        map["phone"] = phone
        map["password"] = password
        map["code"] = code
        map["language"] = LanguagHelper.httpLanguage()
        val json = GsonUtils.getGson().toJson(map)
        val forgetPasswordReq = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request(RequestUserVMForgetPasswordClosure(forgetPasswordReq), forgetPasswordData)
    }

    /**
     * The images string is sent exactly as given. The phoneModel value is built from the SDK
     * version name, manufacturer and last connected device, joined by hyphens. For example, "13",
     * "M" and "D" give "Android13-M-D".
     */
    fun suggestionFeedback(
        content: String,
        images: String
    ) {
        val map = HashMap<String, Any>()
        map["content"] = content
        map["images"] = images
        map["softwareVersion"] = AppUtils.getAppVersionName()
        map["phoneModel"] =
            "Android${DeviceUtils.getSDKVersionName()}-${DeviceUtils.getManufacturer()}-${CacheUtil.getLastConnectDevice()}"
        val json = GsonUtils.getGson().toJson(map)
        val suggestionFeedbackReq = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request(RequestUserVMSuggestionFeedbackClosure(suggestionFeedbackReq), suggestionFeedback)
    }

    fun cancelAccount() {
        request({ getApiService().cancelAccount() }, cancelAccountData)
    }

    fun getAppVersion() {
        // Sends a fixed "Android" platform and puts the app's package name under "notes". This
        // body has no language key.
        val map = HashMap<String, Any>()
        map["platform"] = "Android"
        map["notes"] = AppUtils.getAppPackageName()
        val json = GsonUtils.getGson().toJson(map)
        val forgetPasswordReq = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request(RequestUserVMGetAppVersionClosure(forgetPasswordReq), getAppVersionData)
    }

    fun getArticle(id:String) {
        request(RequestUserVMGetArticleClosure(id), articlerData)
    }

    // 版本为"0.0.0"时不发请求
    fun getOTAVersion(currentVersion: String = "") {
        // This is an exact string comparison. "0.0.0" returns before anything is built, so otaData
        // keeps its previous value.
        if (currentVersion.equals("0.0.0")) return
        val map = HashMap<String, Any>()
        val deviceName = DeviceInfoHelper.getDeviceName()
        deviceName?.let {
            map["deviceName"] = it
        }
        map["platform"] = "Android"
        // currentVersion is sent only when it is non-empty and the device name is known. Calling
        // with "1.2.0" while the device name is null sends only "platform". The default empty
        // string sends deviceName, when known, together with "platform".
        if (!TextUtils.isEmpty(currentVersion) && deviceName != null) {
            map["currentVersion"] = currentVersion
        }
        val json = GsonUtils.getGson().toJson(map)
        val getOtaVersionReq = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request(RequestUserVMGetOTAVersionClosure3(getOtaVersionReq), otaData)
    }

    /**
     * When DeviceInfoHelper returns no device name, the body serializes to an empty JSON object.
     * The result lands in articlerData, the field getArticle also uses.
     */
    fun getQuickGuideByDeviceName() {
        val map = HashMap<String, Any>()
        DeviceInfoHelper.getDeviceName()?.let {
            map["deviceName"] = it
        }
        val json = GsonUtils.getGson().toJson(map)
        val getQuickGuideByDeviceNameReq = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request(RequestUserVMGetQuickGuideByDeviceNameClosure2(getQuickGuideByDeviceNameReq), articlerData)
    }
}
