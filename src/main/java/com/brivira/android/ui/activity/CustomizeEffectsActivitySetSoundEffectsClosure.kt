/*
 * Sends each string in typeCQGain to the device as a command, pausing the shared delay after each,
 * then asks the device to save. If isDacChange is set, it only clears the activity's re-fetch
 * flag; otherwise it stores eqData in the activity. The success callback and the global EQ value
 * update then run on the main dispatcher.
 */
package com.brivira.android.ui.activity

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 音效保存
 */
internal class CustomizeEffectsActivitySetSoundEffectsClosure(
    private val typeCQGain: Array<String>,
    private val isDacChange: Boolean,
    private val activity: CustomizeEffectsActivity,
    private val eqData: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 设置使用新的音效值
        typeCQGain.forEach {
            DeviceCommunicateHelper.getInstance()
                .sendCommand(it, DeviceInfoHelper.isTTGKProtocolDevice())
            // The pause also follows the last command, so saveReg starts one delay after it.
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        // 保存音效
        CommandProcessingCenter.saveReg()
        // Dac更改后首次点击保存的时候不重新获取音效数据
        if (isDacChange) {
            activity.mIsRetrieveAgainEqData = false
        } else {
            activity.updateEqData(eqData)
        }
        // Both UI-facing updates run after the save request returns.
        withContext(Dispatchers.Main) {
            activity.savedSuccessfully()
            mAppGlobalVM.soundEffectEqData.set(eqData)
        }
    }
}
