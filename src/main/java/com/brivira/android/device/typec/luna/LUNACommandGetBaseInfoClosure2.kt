/*
 * Requests base information from a LUNA device. It sends five fixed read commands through the
 * shared DeviceCommunicateHelper, waiting UNIFIED_DELAY_TIME before each one. It then resends the
 * same way any commands held in LUNACommand.mWrongCommands, and empties that list. Because it is a
 * suspending function value, it must run inside a coroutine.
 */
package com.brivira.android.device.typec.luna

import com.blankj.utilcode.util.LogUtils
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LUNACommandGetBaseInfoClosure2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        // 读取固件版本号
        DeviceCommunicateHelper.getInstance().sendCommand(LUNACommand.READ_FIRMWARE_VERSION_NUMBER)

        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.getInstance().sendCommand(LUNACommand.READ_VOLUME_INFORMATION)

        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.getInstance().sendCommand(LUNACommand.READ_SAMPLING_RATE_INFORMATION)

        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.getInstance().sendCommand(LUNACommand.READ_OTHER_CONFIGURATION_INFORMATION_1)

        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.getInstance().sendCommand(LUNACommand.READ_OTHER_CONFIGURATION_INFORMATION_2)

        // 发送 错误 命令，重新发送
        if (LUNACommand.mWrongCommands.size > 0) {
            // Iterating a copy keeps the loop on a fixed snapshot even if mWrongCommands changes
            // while the delays suspend.
            val errorCmd = ArrayList(LUNACommand.mWrongCommands)
            for (errorCommand in errorCmd) {
                delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
                DeviceCommunicateHelper.getInstance().sendCommand(errorCommand!!)
                LogUtils.d("接收到的数据", "错误命令重新发送 $errorCommand")
            }
            // Clearing after the loop also drops any entries added while the resends were running.
            LUNACommand.mWrongCommands.clear()
        }
    }
}
