/*
 * Holds data-binding state for a firmware upgrade screen. The device name and the current-version
 * text are read once from mAppGlobalVM when this view model is built. A new-version flag drives
 * the visibility of a red dot.
 */
package com.brivira.android.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.StringObservableField

class FirmwareUpgradeVM : BaseViewModel() {

    /** 设备名称*/
    var deviceName = StringObservableField(mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.fullName ?: "")

    /** 当前固件版本*/
    var currentFirmwareVersion =
        StringObservableField(StringUtils.getString(R.string.current_version) + ":" + mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get())

    /** 是否有新版本*/
    var availableNewVersion = BooleanObservableField(false)
    /**
     * Passing availableNewVersion as a dependency makes every change to the flag notify observers
     * of this field; get() maps true to VISIBLE and false to GONE.
     */
    var redPointVisible = object : ObservableInt(availableNewVersion) {
        override fun get(): Int {
            return if (availableNewVersion.get()) View.VISIBLE else View.GONE
        }
    }
}
