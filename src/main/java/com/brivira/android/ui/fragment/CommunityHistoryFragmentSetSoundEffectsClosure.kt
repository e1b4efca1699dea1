/*
 * Sends each prepared command string to the device in array order and waits a fixed shared delay
 * after each one. It then calls saveReg and stores eqData on the fragment. Last, on the main
 * thread, it hides the loading indicator and shows a saved toast.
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

/**
 * @Description 点击音效使用会有发送多个命令数组 然后在保存的操作
 */
internal class CommunityHistoryFragmentSetSoundEffectsClosure(
    private val typeCQGain: Array<String>,
    private val fragment: CommunityHistoryFragment,
    private val eqData: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        typeCQGain.forEach { command ->
            LogUtils.d("转换后的数组", command.toString())
            // The protocol flag is read again for every command, so its current value decides how
            // each string is sent.
            DeviceCommunicateHelper.getInstance()
                .sendCommand(command, DeviceInfoHelper.isTTGKProtocolDevice())
            // The pause follows every command, the last one included, so saveReg also waits this
            // long. An empty array goes straight to saving.
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        CommandProcessingCenter.saveReg()
        fragment.updateEqData(eqData)
        // Switching to the main dispatcher is needed because the loading dialog and toast are UI
        // calls, and this block may run on another dispatcher.
        withContext(Dispatchers.Main) {
            fragment.dismissLoading()
            CustomToast.show(StringUtils.getString(R.string.successfully_saved))
        }
    }

}
