/*
 * Suspend routine that sends each prepared command string to the device in array order, then
 * saves. It records the EQ string on the fragment and finally hides loading and shows a saved
 * toast on the main thread.
 */
package com.brivira.android.ui.fragment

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

internal class CommunityChoiceFragmentSetSoundEffectsClosure(
    private val typeCQGain: Array<String>,
    private val fragment: CommunityChoiceFragment,
    private val eqData: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        typeCQGain.forEach {
            LogUtils.d("转换后的数组", it.toString())
            DeviceCommunicateHelper.instance.sendCommand(
                it,
                DeviceInfoHelper.isTTGKProtocolDevice()
            )
            // The pause follows every command, including the last, so saveReg starts only after a
            // full delay.
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }

        //保存
        CommandProcessingCenter.saveReg()

        // Runs only after every command and the save have been sent.
        fragment.updateEqData(eqData)

        // The dismiss and toast calls touch the UI, so they are switched to the main dispatcher.
        withContext(Dispatchers.Main) {
            fragment.dismissLoading()
            val showString = StringUtils.getString(R.string.successfully_saved)
            CustomToast.show(showString)
        }
    }
}
