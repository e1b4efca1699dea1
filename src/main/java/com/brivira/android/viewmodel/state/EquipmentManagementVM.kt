/*
 * Holds state for device management: the latest connected device, which is null until assigned,
 * plus a bindable product name and a new-version flag that starts false.
 */
package com.brivira.android.viewmodel.state

import com.brivira.android.data.model.DeviceBean
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.StringObservableField

class EquipmentManagementVM : BaseViewModel() {

    /**
     * 当前最新的已连接的设备的信息
     */
    var currentDeviceBean: DeviceBean? = null

    /**
     * 产品名称
     */
    var productName = StringObservableField()

    /**
     * 是否有新版本
     */
    var availableNewVersion: BooleanObservableField = BooleanObservableField(false)
}
