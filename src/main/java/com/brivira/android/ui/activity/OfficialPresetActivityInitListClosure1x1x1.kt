/*
 * Suspend block that asks the device to check whether the voice EQ setting took effect, ignoring
 * its scope.
 */
package com.brivira.android.ui.activity

import com.brivira.android.device.bluetooth.echo.ECHOCommand
import kotlinx.coroutines.CoroutineScope

/**
 * 检查语音EQ是否设置成功
 */
internal class OfficialPresetActivityInitListClosure1x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ECHOCommand.checkIsSetVoice()
    }
}
