/*
 * Writes a sound effect to the device by sending each command string in order, pausing the shared
 * delay after each one. It then calls saveReg and updates the activity's EQ data. Finally, on the
 * main thread, it hides the loading indicator and shows a saved toast.
 */
package com.brivira.android.ui.activity.bluetooth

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

internal class SoundSettingActivitySetSoundEffectsClosure(
    private val typeCQGain: Array<String>,
    private val activity: SoundSettingActivity,
    private val eqData: String,
    private val isRestEffect: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // If typeCQGain is empty, no commands are sent, but saveReg, the EQ update and the success
        // toast still run.
        for (command in typeCQGain) {
            LogUtils.d("转换后的数组", command)
            DeviceCommunicateHelper.getInstance().sendCommand(command,DeviceInfoHelper.isTTGKProtocolDevice())
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        CommandProcessingCenter.saveReg()

        activity.updateEqData(eqData,isRestEffect)

        // Switches to the main dispatcher for the dialog and the toast, because the steps above
        // run on the caller's dispatcher.
        withContext(Dispatchers.Main){
            activity.dismissLoading()
            val successfullySaved = StringUtils.getString(R.string.successfully_saved)
            CustomToast.show(successfullySaved)
        }

    }
}
