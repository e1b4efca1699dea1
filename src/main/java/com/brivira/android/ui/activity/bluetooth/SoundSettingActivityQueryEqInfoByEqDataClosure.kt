/*
 * Handles EQ data returned by the device by storing it on the activity and in the global view
 * model. It then asks the sound-effects view model for matching EQ info by device name and finally
 * parses the data on the activity.
 */
package com.brivira.android.ui.activity.bluetooth

import android.util.Log
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope

internal class SoundSettingActivityQueryEqInfoByEqDataClosure(
    private val eqData: String,
    private val activity: SoundSettingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val irrStr = CommandProcessingCenter.irrStr
        Log.d("返回的EQ数据 ", eqData)
        activity.mCurrentEqData = eqData
        mAppGlobalVM.soundEffectEqData.set(eqData)

        var deviceName = DeviceInfoHelper.getDeviceName()

        // FISSION devices are looked up by the full name from the global device info instead of
        // the helper's device name.
        if (DeviceInfoHelper.isFISSION()) {
            deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.fullName.toString()
        }

        activity.mRequestSoundEffectsVM.getEqInfoByEqStr(deviceName, eqData, irrStr)

        activity.parseEQData()

    }
}
