/*
 * Sends each command string to the device in array order with a fixed pause after each, then saves
 * registers, stores the EQ string on the fragment, and on the main thread hides loading and shows
 * a success toast.
 */
package com.brivira.android.ui.fragment.space2game

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class TacticalAwarenessFragmentSetSoundEffectsClosure(
    private val typeCQGain: Array<String>,
    private val fragment: TacticalAwarenessFragment,
    private val eqData: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (whichSofe in typeCQGain) {
            LogUtils.d("转换后的数组", whichSofe.toString())
            DeviceCommunicateHelper.getInstance().sendCommand(
                whichSofe,
                DeviceInfoHelper.isTTGKProtocolDevice()
            )
            // The pause follows every command, the last included, so three commands mean three
            // waits before saving.
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        CommandProcessingCenter.saveReg()
        fragment.updateEqData(eqData)
        // Hiding the loading view and showing the toast touch the UI, so they switch to the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            fragment.dismissLoading()
            CustomToast.show(StringUtils.getString(R.string.successfully_saved))
        }
    }
}
