/*
 * Records the EQ string returned by the device, then asks the sound-effects view model to look up
 * its EQ info, keyed by device name and the command center's irr string.
 */
package com.brivira.android.ui.activity.typec

import android.util.Log
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope

/**
 *
 * 通过返回的eq
 */
internal class SpaceIIGameActivityQueryEqInfoByEqDataClosure(
    private val eqData: String,
    private val activity: SpaceIIGameActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var irrStr = CommandProcessingCenter.getIrrStr()
        Log.d("返回到的数据 ", eqData)
        // Both the activity copy and the global copy are set before the lookup is started.
        activity.mCurrentEqData = eqData
        mAppGlobalVM.soundEffectEqData.set(eqData)
        var deviceName = DeviceInfoHelper.getDeviceName()
        // FISSION devices use the full name from global device info instead; a null device info
        // yields the text "null", since toString is called on a nullable value.
        if (DeviceInfoHelper.isFISSION()) {
            val value = mAppGlobalVM.deviceInfo.value
            deviceName = value?.deviceBaseInfo?.fullName.toString()
        }

        activity.mRequestSoundEffectsVM.getEqInfoByEqStr(deviceName, eqData, irrStr)
    }
}
