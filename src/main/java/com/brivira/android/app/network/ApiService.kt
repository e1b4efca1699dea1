/*
 * Declares the Retrofit endpoints the app calls for accounts, EQ effects, OTA firmware, articles,
 * avatar upload, app version and tactical inspirations, each a suspend function that returns an
 * ApiResponse envelope. POST and PUT calls take a RequestBody that the caller has already built,
 * so the body format and its Content-Type come from the caller, not from a converter. Query and
 * path values come straight from the arguments, and the multipart upload takes a ready-made
 * MultipartBody.Part. The companion chooses the API host and the file host from
 * CacheUtil.isDomesticNetwork() when it is first initialized. NetworkApiKt then reads SERVER_URL
 * to build the service.
 */
package com.brivira.android.app.network

import com.brivira.android.app.util.CacheUtil
import com.brivira.android.data.model.bean.response.AppVersionUpdate
import com.brivira.android.data.model.bean.response.ArticlerResponse
import com.brivira.android.data.model.bean.response.CommunityChoicEeffectResponse
import com.brivira.android.data.model.bean.response.DspsDeviceListResponse
import com.brivira.android.data.model.bean.response.EmptyResponse
import com.brivira.android.data.model.bean.response.EqDataQueryEqNameResponse
import com.brivira.android.data.model.bean.response.GameEffectResponse
import com.brivira.android.data.model.bean.response.LoginResponse
import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.android.data.model.bean.response.SetCntByIdResponse
import com.brivira.android.data.model.bean.response.UploadProfilePictureResponse
import com.brivira.android.data.model.bean.response.UserInfoResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime. Every path starts with "/", so Retrofit resolves
 * it against the host of the base URL and drops any path segment that base URL might carry. For
 * these suspend functions, Retrofit throws on a non-2xx HTTP status. A 2xx reply is parsed into
 * ApiResponse, and the caller must still check isSucces().
 */
interface ApiService {

    //用户接口
    // 手机号获取验证码接口
    @GET("/api/v1/members/get-code")
    suspend fun phoneSendCode(@Query("phone") phone: String): ApiResponse<EmptyResponse>

    // 邮箱获取验证码接口
    @GET("/api/v1/members/get-mailcode")
    suspend fun emailSendCode(@Query("email") phone: String): ApiResponse<EmptyResponse>

    //登录接口
    @POST("/api/v1/members/login")
    suspend fun login(
        @Body body: RequestBody
    ): ApiResponse<LoginResponse>

    //注册接口
    @POST("/api/v1/members/register")
    suspend fun register(
        @Body body: RequestBody
    ): ApiResponse<Any>

    //忘记密码接口
    @POST("/api/v1/members/forget")
    suspend fun forgetPassword(
        @Body body: RequestBody
    ): ApiResponse<EmptyResponse>

    //账号安全信息接口
    @GET("/api/v1/members/info")
    suspend fun getUserInfo(): ApiResponse<UserInfoResponse>

    //修改用户信息接口
    @PUT("/api/v1/members/edit-info")
    suspend fun editUserInfo(
        @Body body: RequestBody
    ): ApiResponse<EmptyResponse>

    //注销账号接口
    @PUT("/api/v1/members/log-off")
    suspend fun cancelAccount(): ApiResponse<EmptyResponse>

    //提交建议接口
    @POST("/api/v1/recommend")
    suspend fun suggestionFeedback(
        @Body body: RequestBody
    ): ApiResponse<EmptyResponse>

    //获取DSPs设备列表
    @POST("/api/v1/eqManage/getSupportDeviceListByDeviceName")
    suspend fun getSupportDeviceListByDeviceName(@Body body: RequestBody): ApiResponse<DspsDeviceListResponse>

    //获取游戏音效列表
    @POST("/api/v1/eqManage/getEqGameListByType")
    suspend fun getEqGameListByType(@Body body: RequestBody): ApiResponse<GameEffectResponse>

    //获取社区官方定制音效列表
    @POST("/api/v1/eqManage/getTanchjimEqList")
    suspend fun getBriviraEqList(@Body body: RequestBody): ApiResponse<CommunityChoicEeffectResponse>

    //获取社区优质音效列表
    @POST("/api/v1/eqManage/getExcellentEqList")
    suspend fun getExcellentEqList(@Body body: RequestBody): ApiResponse<CommunityChoicEeffectResponse>

    //获取我的收藏音效
    @POST("/api/v1/eqManage/getCollectEq")
    suspend fun getCollectEq(@Body body: RequestBody): ApiResponse<CommunityChoicEeffectResponse>

    //获取社区我的EQ音效列表
    @POST("/api/v1/eqManage/getMyEqList")
    suspend fun getMyEqList(@Body body: RequestBody): ApiResponse<CommunityChoicEeffectResponse>

    //查询新增社区EQ音效
    @POST("/api/v1/eqManage/getEqInfoByEqStr")
    suspend fun getEqInfoByEqStr(@Body body: RequestBody): ApiResponse<EqDataQueryEqNameResponse>

    //搜索EQ音效
    @POST("/api/v1/eqManage/searchEqList")
    suspend fun searchEqList(@Body body: RequestBody): ApiResponse<CommunityChoicEeffectResponse>

    //操作音效点赞数
    @GET("/api/v1/eqManage/setCntById")
    suspend fun setCntById(
        @Query("eqType") eqType: Int,
        @Query("eqId") eqId: String
    ): ApiResponse<SetCntByIdResponse>

    //新增自定义音效参数
    @POST("/api/v1/eqManage")
    suspend fun insertMyEqList(@Body body: RequestBody): ApiResponse<EmptyResponse>

    //操作自定义音效（删除）
    @POST("/api/v1/eqManage/deleteById/{effectId}")
    suspend fun deletEeffectSubmit(
        @Path("effectId") effectId: String,
    ): ApiResponse<EmptyResponse>

    //获取OTA升级版本信息
    @POST("/api/v1/version/getOTAListByDeviceName")
    suspend fun getOTAListByDeviceName(
        @Body body: RequestBody
    ): ApiResponse<List<OTAResponse>>

    //查询文章
    @GET("/api/v1/article/{id}")
    suspend fun getArticle(
        @Path("id") id: String
    ): ApiResponse<ArticlerResponse>

    //获取快速指南
    @POST("/api/v1/article/getQuickGuideByDeviceName")
    suspend fun getQuickGuideByDeviceName(
        @Body body: RequestBody
    ): ApiResponse<ArticlerResponse>

    //上传头像图片到COS
    @Multipart
    @POST("/api/v1/upload/uploadImgToCos")
    suspend fun uploadProfilePictureFile(
        @Part filePart: MultipartBody.Part
    ): ApiResponse<UploadProfilePictureResponse>

    //获取APP最新版本信息
    @POST("/api/v1/version/getAppVersion")
    suspend fun getAppVersion(
        @Body body: RequestBody
    ): ApiResponse<AppVersionUpdate>

    //保存用户战术灵感
    @POST("/api/v1/eqManage/insertTacticalAwareness")
    suspend fun insertTacticalAwareness(@Body body: RequestBody): ApiResponse<EmptyResponse>

    //删除用户战术灵感
    @POST("/api/v1/eqManage/deleteTacticalAwarenessById/{tacticalAwarenessId}")
    suspend fun deleteTacticalAwarenessById(
        @Path("tacticalAwarenessId") tacticalAwarenessId: String,
    ): ApiResponse<EmptyResponse>

    /**
     * Holds the API and file hosts for the two deployments. All of them are vars, so other code
     * can reassign them at runtime.
     */
    companion object {
        //国内部署的API环境
        var SERVER_URL_DOMESTIC = "https://api.domestic.example"

        //国外部署的API环境
        var SERVER_URL_ABROAD = "https://api.abroad.example"

        // Initializers run once and from top to bottom when the companion is first used. This
        // choice therefore relies on the two URLs above already being set, and it is not
        // re-evaluated later. For example, if isDomesticNetwork() returns true at that moment,
        // SERVER_URL stays SERVER_URL_DOMESTIC even if the flag changes or SERVER_URL_DOMESTIC is
        // reassigned afterwards, unless SERVER_URL itself is set.
        var SERVER_URL: String = if(CacheUtil.isDomesticNetwork()) {
            SERVER_URL_DOMESTIC
        } else {
            SERVER_URL_ABROAD
        }

        //国外EQ等文件域名
        var BASEPATH_ABROAD = "https://files.abroad.example/"
        // Both file hosts end with "/", so callers can append a relative file path directly.
        var BASEPATH_DOMESTIC = "https://files.domestic.example/"

        // Calls isDomesticNetwork() a second time, separately from SERVER_URL. The two hosts only
        // agree if the cached flag does not change between the two initializers.
        var BASEPATH: String = if(CacheUtil.isDomesticNetwork()) {
            BASEPATH_DOMESTIC
        } else {
            BASEPATH_ABROAD
        }
    }

}
