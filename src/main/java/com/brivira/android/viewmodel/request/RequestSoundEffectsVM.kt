/*
 * Sends the sound-effect (EQ) network requests and publishes each result through its own LiveData
 * field. Each request method puts its parameters into a HashMap, turns it into JSON with Gson,
 * wraps that as an OkHttp body with a JSON media type, and passes it to the base `request` helper
 * through a matching closure object. Single-result calls hand their LiveData to `request` as
 * `resultState`. Paged list calls use success and error callbacks to build a ListDataUiState.
 * Shared inputs are PAGE_SIZE, the device data in DeviceInfoHelper, and the current sound-effect
 * type and id in mAppGlobalVM, which decide which list items are marked as selected.
 */
package com.brivira.android.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.network.stateCallback.ListDataUiState
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.data.model.bean.response.CommunityChoicEeffectResponse
import com.brivira.android.data.model.bean.response.DspsDeviceListResponse
import com.brivira.android.data.model.bean.response.EmptyResponse
import com.brivira.android.data.model.bean.response.EqDataQueryEqNameResponse
import com.brivira.android.data.model.bean.response.GameEffectContent
import com.brivira.android.data.model.bean.response.SetCntByIdResponse
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.ext.request
import com.brivira.lib_base.state.ResultState

import okhttp3.MediaType
import okhttp3.RequestBody

class RequestSoundEffectsVM : BaseViewModel() {

    /**
     * Default page size for the list requests. getExcellentEqList and getCollectEq let the caller
     * override it, while the other paged calls always send this value.
     */
    val PAGE_SIZE: Int = 25
    /**
     * Gets the raw ResultState from getBriviraEqList with no ListDataUiState wrapping, so the
     * items' isSelect flags are not recomputed against the current global effect.
     */
    var briviraEqList = MutableLiveData<ResultState<CommunityChoicEeffectResponse>>()
    /**
     * Written only by getBriviraGameEqList's callbacks, after initGameList has set the selection
     * flags.
     */
    var eqGameListByType = MutableLiveData<ListDataUiState<GameEffectContent>>()

    //	获取优秀EQ列表
    var excellentEqList = MutableLiveData<ListDataUiState<ChoicEeffectContent>>()
    /**
     * Written by getMyEqList on both success and error, so an observer gets exactly one value per
     * call.
     */
    var myEqList = MutableLiveData<ListDataUiState<ChoicEeffectContent>>()

    //    插入工坊EQ数据
    var insertMyEqList = MutableLiveData<ResultState<EmptyResponse>>()

    //    根据EQ数据获取EQ用户信息
    var getEqInfoByEqStr = MutableLiveData<ResultState<EqDataQueryEqNameResponse>>()

    //    删除EQ
    var deletEeffectSubmit = MutableLiveData<ResultState<EmptyResponse>>()

    /**
     * Holds the result of setCntById, which passes its two arguments straight to its closure
     * instead of building a JSON body.
     */
    var setCntById = MutableLiveData<ResultState<SetCntByIdResponse>>()

    /**
     * Keeps its previous value, possibly none, when getHeadsetDeviceList returns early because of
     * its device check.
     */
    var getHeadsetDeviceList = MutableLiveData<ResultState<DspsDeviceListResponse>>()
    /**
     * Gets the raw search result, like briviraEqList, without recomputing selection flags.
     */
    var searchEqList = MutableLiveData<ResultState<CommunityChoicEeffectResponse>>()

    //添加战术EQ数据
    var insertTacticalAwareness = MutableLiveData<ResultState<EmptyResponse>>()

    //    删除战术EQ
    var deleteTacticalAwareness = MutableLiveData<ResultState<EmptyResponse>>()

    //获取收藏列表
    var getCollectEqList = MutableLiveData<ListDataUiState<ChoicEeffectContent>>()


    /**
     * Always asks for the first page with sortType 0. The abbreviation is sent under the
     * "deviceName" key, and eqPointNum is read from DeviceInfoHelper at call time, not when the
     * view model is created.
     */
    fun getBriviraEqList(abbreviation: String) {
        val map = HashMap<String, Any>()
        map["page"] = 1
        map["pageSize"] = PAGE_SIZE
        map["sortType"] = 0
        map["deviceName"] = abbreviation
        map["eqPointNum"] = DeviceInfoHelper.eqPointNum
        val json = GsonUtils.getGson().toJson(map)
        // The charset is declared in the media type string, so the server reads the Gson output as
        // UTF-8.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request(
            block = RequestSoundEffectsVMGetBriviraEqListClosure(body),
            resultState = briviraEqList,
        )
    }

    /**
     * Unlike the community list calls, this sends a numeric deviceType and sends neither
     * deviceName nor eqPointNum.
     */
    fun getBriviraGameEqList(deviceType: Int, page: Int = 1, isRefresh: Boolean = false) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = PAGE_SIZE
        map["deviceType"] = deviceType
        val json = GsonUtils.getGson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        // On success, hasMore is true while pagination.currentPage is below pagination.page. For
        // example, currentPage 2 and page 3 gives true, and 3 and 3 gives false. isEmpty and
        // isFirstEmpty both come only from whether this page's content is empty, whatever the page
        // number. On error, isRefresh is always false and the list is empty, whatever isRefresh
        // the caller passed.
        request(
            block = RequestSoundEffectsVMGetBriviraGameEqListClosure(body),
            success = {
                val list = initGameList(it.content)
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.content.isEmpty(),
                    hasMore = it.pagination.currentPage < it.pagination.page,
                    isFirstEmpty = it.content.isEmpty(),
                    listData = list
                )
                eqGameListByType.value = listDataUiState
            }, //请求成功
            error = {
                val listDataUiState = ListDataUiState<GameEffectContent>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )

                eqGameListByType.value = listDataUiState
            })
    }

    /**  获取优秀列表
     */
    fun getExcellentEqList(
        deviceName: String,
        sortType: Int = 0,
        page: Int = 1,
        isRefresh: Boolean,
        pageSize: Int = PAGE_SIZE,
    ) {
        // Same body as getBriviraEqList, except that page, pageSize and sortType come from the
        // caller, so the same endpoint can load further pages.
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["sortType"] = sortType
        map["deviceName"] = deviceName
        map["eqPointNum"] = DeviceInfoHelper.eqPointNum
        val json = GsonUtils.getGson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        // The success and error handling matches the game list, but items go through
        // initCommunityList, whose selection rule is different.
        request(
            block = RequestSoundEffectsVMGetExcellentEqListClosure(body),
            success = {
                val list = initCommunityList(it.content)

                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.content.isEmpty(),
                    hasMore = it.pagination.currentPage < it.pagination.page,
                    isFirstEmpty = it.content.isEmpty(),
                    listData = list
                )
                excellentEqList.value = listDataUiState
            }, //请求成功
            error = {
                val listDataUiState = ListDataUiState<ChoicEeffectContent>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )

                excellentEqList.value = listDataUiState
            })
    }


    /**
     * 获取我的的工坊数据
     */
    fun getMyEqList(deviceName: String, sortType: Int = 0, page: Int = 1, isRefresh: Boolean) {
        // pageSize is fixed at PAGE_SIZE here, unlike getExcellentEqList.
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = PAGE_SIZE
        map["sortType"] = sortType
        map["deviceName"] = deviceName
        map["eqPointNum"] = DeviceInfoHelper.eqPointNum
        val json = GsonUtils.getGson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request(
            block = RequestSoundEffectsVMGetMyEqListClosure(body),
            success = {
                val list = initCommunityList(it.content)

                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.content.isEmpty(),
                    hasMore = it.pagination.currentPage < it.pagination.page,
                    isFirstEmpty = it.content.isEmpty(),
                    listData = list
                )
                myEqList.value = listDataUiState
            }, //请求成功
            error = {
                val listDataUiState = ListDataUiState<ChoicEeffectContent>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )

                myEqList.value = listDataUiState
            })

    }

    /**
     * 插入我的EQ数据
     */
    fun insertMyEqList(deviceName: String, eqName: String, eqData: String, eqDetail: String) {
        // "platform" is always the literal "Android". eqPointNum is added from DeviceInfoHelper,
        // so the saved EQ is tied to the band count of the device connected at call time.
        val map = HashMap<String, Any>()
        map["deviceName"] = deviceName
        map["eqName"] = eqName
        map["eqData"] = eqData
        map["eqDetail"] = eqDetail
        map["eqPointNum"] = DeviceInfoHelper.eqPointNum
        map["platform"] = "Android"
        val json = GsonUtils.getGson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        request(
            block = RequestSoundEffectsVMInsertMyEqListClosure(body),
            resultState = insertMyEqList,
        )

    }

    /**
     * 根据EQ数据获取EQ用户信息
     */

    fun getEqInfoByEqStr(connectDevice: String, eqData: String, iirStr: String) {
        // The eqData argument is sent under the key "eqStr". No eqPointNum or page fields are
        // added.
        val map = HashMap<String, Any>()

        map["connectDevice"] = connectDevice
        map["eqStr"] = eqData
        map["iirStr"] = iirStr

        val json = GsonUtils.getGson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)

        request(
            block = RequestSoundEffectsVMGetEqInfoByEqStrClosure(body),
            resultState = getEqInfoByEqStr,
        )
    }

    /**
     * 删除EQ
     */
    fun deletEeffectSubmit(effectId: String) {

        // No JSON is built here. The raw effectId is handed to the closure.
        request(
            block = RequestSoundEffectsVMDeletEeffectSubmitClosure(effectId),
            resultState = deletEeffectSubmit,
        )
    }

    fun setCntById(eqType: Int, eqId: String) {
        request(
            block = RequestSoundEffectsVMSetCntByIdClosure(eqType, eqId),
            resultState = setCntById,
        )
    }

    /**
     * Posts nothing at all for devices that fail the protocol check below.
     */
    fun getHeadsetDeviceList() {
        // 仅DSPS或TTGK协议设备请求耳机设备列表
        if (!DeviceInfoHelper.isDSPS() && !DeviceInfoHelper.isTTGKProtocolDevice()) return
        // The device name comes from DeviceInfoHelper at call time, not from a parameter.
        val map = HashMap<String, Any>()

        map["deviceName"] = DeviceInfoHelper.deviceName

        val json = GsonUtils.getGson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)

        request(
            block = RequestSoundEffectsVMGetHeadsetDeviceListClosure(body),
            resultState = getHeadsetDeviceList,
        )
    }

    /**
     * 搜索EQ
     */
    fun searchEqList(
        deviceName: String,
        searchValue: String,
        sortType: Int = 0,
        currentIndex: Int = 0
    ) {
        // page is always 1 and pageSize is always PAGE_SIZE. Only currentIndex, defaulting to 0,
        // and searchValue change between calls with the same sort and device.
        val map = HashMap<String, Any>()
        map["page"] = 1
        map["pageSize"] = PAGE_SIZE
        map["sortType"] = sortType
        map["deviceName"] = deviceName
        map["eqPointNum"] = DeviceInfoHelper.eqPointNum
        map["currentIndex"] = currentIndex
        map["searchValue"] = searchValue
        val json = GsonUtils.getGson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)

        request(
            block = RequestSoundEffectsVMSearchEqListClosure(body),
            resultState = searchEqList,
        )
    }


    /**
     * The new list holds the same item objects as content, so setting isSelect here also changes
     * the items in the response passed in.
     */
    fun initGameList(content: ArrayList<GameEffectContent>): ArrayList<GameEffectContent> {
        val listData: ArrayList<GameEffectContent> = arrayListOf()
        listData.addAll(content)
        val currentEffectType = mAppGlobalVM.soundEffectType.get()
        val currentSoundEffectName: Any? = mAppGlobalVM.soundEffectName.get()
        val currentSoundEffectId: Any? = mAppGlobalVM.soundEffectId.get()
        // Items are marked selected only when the global type is a valid EffectType name and
        // equals the game effect name. The one whose id equals the global soundEffectId is set to
        // true. In every other case, all items are set to false, so a game item never shows as
        // selected while a different effect type is active. A null type becomes the string "null"
        // before the validity check.
        if (EffectType.isValidName(currentEffectType.toString()) && currentEffectType.equals(EffectType.GAME_SOUND_EFFECTS.effectName)) {
            for (item in listData) {
                if (item.id.equals(currentSoundEffectId)) {
                    item.isSelect = true
                } else {
                    item.isSelect = false
                }
            }
        } else {
            for (item in listData) {
                item.isSelect = false
            }
        }
        return listData
    }

    /**
     * Same copy-and-mark approach as initGameList, with two differences. Any valid effect type
     * turns on id matching, not only the game type. When the type is not valid, isSelect is left
     * as the response delivered it rather than cleared.
     */
    fun initCommunityList(content: ArrayList<ChoicEeffectContent>): ArrayList<ChoicEeffectContent> {
        val listData: ArrayList<ChoicEeffectContent> = arrayListOf()
        listData.addAll(content)
        val currentEffectType = mAppGlobalVM.soundEffectType.get()
        val currentSoundEffectName: Any? = mAppGlobalVM.soundEffectName.get()
        val currentSoundEffectId: Any? = mAppGlobalVM.soundEffectId.get()
        if (EffectType.isValidName(currentEffectType.toString())) {
            for (item in listData) {
                if (item.id.equals(currentSoundEffectId)) {
                    item.isSelect = true
                } else {
                    item.isSelect = false
                }
            }
        }
        return listData
    }

    /**
     * 插入战术EQ数据
     */
    fun insertTacticalAwareness(eqName: String, eqData: String) {
        // Takes the device name from DeviceInfoHelper instead of a parameter and sends no
        // eqPointNum, unlike insertMyEqList.
        val map = HashMap<String, Any>()
        map["deviceName"] = DeviceInfoHelper.deviceName
        map["eqName"] = eqName
        map["eqData"] = eqData
        map["platform"] = "Android"
        val json = GsonUtils.getGson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)

        request(
            block = RequestSoundEffectsVMInsertTacticalAwarenessClosure(body),
            resultState = insertTacticalAwareness,
        )
    }

    /**
     * 删除战术EQ
     */
    fun deleteTacticalAwareness(tacticalAwarenessId: String) {
        // Passes the id straight to the closure, as deletEeffectSubmit does.
        request(
            block = RequestSoundEffectsVMDeleteTacticalAwarenessClosure(tacticalAwarenessId),
            resultState = deleteTacticalAwareness,
        )
    }

    /**  获取收藏列表
     */
    fun getCollectEq(
        deviceName: String,
        page: Int = 1,
        isRefresh: Boolean = page == 1,
        pageSize: Int = PAGE_SIZE,
        isShowLoading: Boolean = false,
    ) {
        // isRefresh defaults to true only for the first page. For example, page 1 gives true and
        // page 2 gives false.
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["deviceName"] = deviceName
        map["eqPointNum"] = DeviceInfoHelper.eqPointNum
        val json = GsonUtils.getGson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        // Same success and error mapping as the other community lists. The result is published to
        // getCollectEqList.
        request(
            block = RequestSoundEffectsVMGetCollectEqClosure(body),
            success = {
                val list = initCommunityList(it.content)

                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.content.isEmpty(),
                    hasMore = it.pagination.currentPage < it.pagination.page,
                    isFirstEmpty = it.content.isEmpty(),
                    listData = list
                )
                getCollectEqList.value = listDataUiState
            }, //请求成功
            error = {
                val listDataUiState = ListDataUiState<ChoicEeffectContent>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )

                getCollectEqList.value = listDataUiState
            })
    }


}
