/*
 * Decodes the device's EQ reply strings and stores the result on the fragment and the global view
 * model. It then switches to the main thread to refresh the headset labels and ask the
 * sound-effects view model for matching EQ info. When the decoded string is empty, nothing past
 * the two fragment assignments runs.
 */
package com.brivira.android.ui.fragment

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.CurrentHeadsetHelper
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.stargate2.StarGate2Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WireRodFragmentCreateObserverClosure1x1(
    private val ss: Array<String>?,
    private val fragment: WireRodFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws NullPointerException when the reply array is null, before any state
        // changes.
        val eqData = CommandProcessingCenter.decode2EqData(ss!!)
        // mCurrentEQData is assigned even when decoding yields an empty string, while
        // mCurrentEqData below is set only for non-empty data.
        fragment.mCurrentEQData = eqData
        if (!TextUtils.isEmpty(eqData)) {
            // irrStr is read before the switch to Main and is passed with the EQ data to
            // getEqInfoByEqStr.
            val iirStr = CommandProcessingCenter.irrStr
            Log.d("返回的EQ数据 ", eqData)
            fragment.mCurrentEqData = eqData
            mAppGlobalVM.soundEffectEqData.set(eqData)
            withContext(Dispatchers.Main) {
                /** 在主线程更新UI */
                if (DeviceInfoHelper.optionalHeadphones()) {
                    //可选耳机设备
                    val currentHeadset = CurrentHeadsetHelper.deviceHeadset
                    mAppGlobalVM.currentHeadPhone.set(currentHeadset)
                    fragment.initCurrentHeadPhone(currentHeadset)
                    //获取耳机列表
                    fragment.mRequestSoundEffectsVM.getHeadsetDeviceList()
                    // An empty current headphone after initCurrentHeadPhone means none is chosen,
                    // so both labels show the select-earphone prompt.
                    if (TextUtils.isEmpty(mAppGlobalVM.currentHeadPhone.get())) {
                        fragment.mDatabind.tvCurrentHeadPhoneIn.text = StringUtils.getString(R.string.select_earphone)
                        fragment.mDatabind.tvCurrentHeadPhone.text = StringUtils.getString(R.string.select_earphone)
                    }
                }
                var deviceName = DeviceInfoHelper.getDeviceName()
                // For FISSION devices, the full name from the device info replaces the name from
                // getDeviceName for the EQ lookup.
                if (DeviceInfoHelper.isFISSION()) {
                    deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.fullName.toString()
                }
                fragment.mRequestSoundEffectsVM.getEqInfoByEqStr(deviceName, eqData, iirStr)
                // The version request is sent only for TTGK protocol devices, after the EQ lookup
                // has been started.
                if (DeviceInfoHelper.isTTGKProtocolDevice()) {
                    StarGate2Command.getVersion()
                }
            }
        }
    }
}
