/*
 * Sends every gain command to the device one at a time with a fixed pause after each, then calls
 * saveReg, updates the fragment's EQ data and runs a follow-up closure on the main thread.
 */
package com.brivira.android.ui.fragment.space2game

import com.brivira.android.data.model.enums.VirtualChannelType
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 逐条发送音效指令，保存寄存器并更新 EQ 数据，最后切回主线程。
 */
internal class VirtualChannelFragmentSetSoundEffectsClosure(
    private val typeCQGain: Array<String>,
    private val fragment: VirtualChannelFragment,
    private val eqData: String,
    private val virtualChannelType: VirtualChannelType
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        typeCQGain.forEach {
            DeviceCommunicateHelper.getInstance()
                .sendCommand(it, DeviceInfoHelper.isTTGKProtocolDevice())
            // This suspends rather than blocks, so n commands take at least n times
            // UNIFIED_DELAY_TIME.
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        // This runs only after the last command and its pause; an empty array comes straight here.
        CommandProcessingCenter.saveReg()
        fragment.updateEqData(eqData, virtualChannelType)
        // invoke returns only once the main-thread closure, given this fragment, has finished.
        withContext(Dispatchers.Main, VirtualChannelFragmentSetSoundEffectsClosure1x2(fragment))
    }
}
