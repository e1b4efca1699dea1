/*
 * Confirms an effect submission: shows a loading message, chooses the device name, then passes
 * that name, the entered name and description, and the activity's converted EQ data to
 * insertMyEqList.
 */
package com.brivira.android.ui.activity

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.widget.dialog.SubmitEffectConfigurationDialog
import com.brivira.android.device.deviceInfo.DeviceInfoHelper

class CustomizeEffectsActivityProxyClickEffectSubmitClosure(private val activity: CustomizeEffectsActivity) : SubmitEffectConfigurationDialog.OnConfirmClickListener {
    override fun confirm(effectName: String, effectDesc: String) {

        val tips = StringUtils.getString(R.string.net_loading)
        activity.showLoading(tips)

        // 获取设备名称，FISSION 类型使用完整名称
        var deviceName = mAppGlobalVM.deviceName
        if (DeviceInfoHelper.isFISSION()) {
            // If any link in this chain is null, toString yields the text "null" as the device
            // name.
            deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.fullName.toString()
        }

        activity.mRequestSoundEffectsVM.insertMyEqList(deviceName,effectName,activity.convertEQData(),effectDesc)
    }
}
