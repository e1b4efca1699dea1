/*
 * Coroutine action that, when invoked with any scope, asks MinoCommand for the earphone shell
 * colour and ignores the scope itself.
 */
package com.brivira.android.device.deviceInfo

import com.brivira.android.device.bluetooth.mino.MinoCommand
import kotlinx.coroutines.CoroutineScope

//用于获取耳机壳壳体颜色
internal class DeviceInfoHelperCreateDeviceBeanClosure3x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MinoCommand.getEarphoneColor()
    }
}
