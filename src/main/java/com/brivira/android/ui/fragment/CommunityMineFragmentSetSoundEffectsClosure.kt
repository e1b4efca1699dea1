/*
 * Coroutine body that sends each typeCQGain command in order, with a fixed delay after each one.
 * It then saves, records eqData on the fragment and reports success on the main thread.
 */
package com.brivira.android.ui.fragment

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

internal class CommunityMineFragmentSetSoundEffectsClosure(
    private val typeCQGain: Array<String>,
    private val fragment: CommunityMineFragment,
    private val eqData: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (bt in typeCQGain) {
            DeviceCommunicateHelper.getInstance()
                .sendCommand(
                    cmd = bt,
                    byPassHeadset = DeviceInfoHelper.isTTGKProtocolDevice(),
                )
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        // This step is reached only after every command and its delay; an empty array comes
        // straight here.
        CommandProcessingCenter.saveReg()
        fragment.updateEqData(eqData)

        // Hiding the loading view and showing the toast run on Dispatchers.Main, while the earlier
        // steps stay on the launching dispatcher.
        withContext(Dispatchers.Main) {
            fragment.dismissLoading()
            CustomToast.show(StringUtils.getString(R.string.successfully_saved))
        }
    }
}
