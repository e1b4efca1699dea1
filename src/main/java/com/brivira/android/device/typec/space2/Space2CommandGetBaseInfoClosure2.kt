/*
 * Sends a fixed series of read requests to the device through the shared DeviceCommunicateHelper
 * instance, pausing CommandProcessingCenter.UNIFIED_DELAY_TIME after each of the first seven. Each
 * of those seven is a Space2Command constant with Space2Command.zeroStr appended. The two channel
 * balance reads go last and are sent as they are. The method reads no reply and returns nothing.
 */
package com.brivira.android.device.typec.space2

import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 需要读取的基本数据
 */
internal class Space2CommandGetBaseInfoClosure2 : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the seven delay calls add seven UNIFIED_DELAY_TIME pauses
     * before the balance reads go out.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.CMD_FIRMWARE_VERSION + Space2Command.zeroStr)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.READ_DAC_VOLUME + Space2Command.zeroStr)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.READ_ADC_GAIN + Space2Command.zeroStr)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.READ_FILTER + Space2Command.zeroStr)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.READ_DAC_GAIN + Space2Command.zeroStr)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.READ_DAC_MODE + Space2Command.zeroStr)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.READ_DRE_STATE + Space2Command.zeroStr)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)

        // The balance reads get no zeroStr suffix and no pause before or after them.
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.READ_LEFT_CHANNEL_BALANCE)
        DeviceCommunicateHelper.instance.sendCommand(Space2Command.READ_RIGHT_CHANNEL_BALANCE)
    }
}
