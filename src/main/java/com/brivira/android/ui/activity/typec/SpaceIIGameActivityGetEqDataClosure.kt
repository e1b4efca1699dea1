/*
 * Suspend block that only sends the EQ data request command to the device and ignores its scope.
 */
package com.brivira.android.ui.activity.typec

import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

/**
 * 向设备请求 EQ 数据
 */
internal class SpaceIIGameActivityGetEqDataClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommandProcessingCenter.sendEQDataCommand()
    }
}
