/*
 * Holds effect-community search state: a sort index starting at 0, search result and search-text
 * events, and a device name computed on each read from global device state.
 */
package com.brivira.android.viewmodel.state

import androidx.lifecycle.MutableLiveData

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.bean.response.CommunityChoicEeffectResponse
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.livedata.event.EventLiveData

class EffectsCommunityVM : BaseViewModel() {

    /**
     * 当前排序方式
     */
    var currentSortType = MutableLiveData(0)

    /**
     * 搜索结果返回体
     */
    var searchResponse = EventLiveData<CommunityChoicEeffectResponse>()

    /**
     * 搜索框的内容
     */
    var searchText = EventLiveData<String>()


    /**
     * Any name containing "MINO" is replaced by the MINO abbreviation. A FISSION device then
     * overrides that with its full name, because that check runs last.
     */
    val deviceName: String
        get() {
            var deviceName = mAppGlobalVM.deviceName
            if (deviceName.contains("MINO")) {
                deviceName = DeviceBaseInfo.MINO.abbreviation
            }
            if (DeviceInfoHelper.isFISSION()) {
                deviceName = (mAppGlobalVM.deviceInfo.value)?.deviceBaseInfo?.fullName.toString()
            }
            return deviceName
        }
}
