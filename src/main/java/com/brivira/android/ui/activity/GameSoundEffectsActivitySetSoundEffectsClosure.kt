/*
 * Sends each string in typeCQGain to the device as a command, pausing
 * CommandProcessingCenter.UNIFIED_DELAY_TIME after every send, then calls saveReg and stores the
 * EQ name and data for the connected product. It then marks the effect as current. The effect name
 * is the official effect type name, a hyphen, then eqName. That name is set on the view model here
 * and is also handed, through an AtomicReference, to a second step that runs on the main
 * dispatcher.
 */
package com.brivira.android.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class GameSoundEffectsActivitySetSoundEffectsClosure(
    private val typeCQGain: Array<String>,
    private val activity: GameSoundEffectsActivity,
    private val soundEffectId: String,
    private val eqName: String,
    private val eqData: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in typeCQGain) {
            LogUtils.d("转换后的数组", item.toString())
            DeviceCommunicateHelper.getInstance().sendCommand(item, DeviceInfoHelper.isTTGKProtocolDevice())
            // An empty array sends nothing and goes straight to saveReg.
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        CommandProcessingCenter.saveReg()
        // If deviceInfo or its abbreviation is null, toString() gives the text "null" as the
        // product name.
        activity.mProductEQDataDao.updateEffectDataByProductName(
            mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString(),
            soundEffectId,
            EffectType.OFFICIAL_SOUND_EFFECTS.effectName,
            eqName,
            eqData,
        )
        val currentEffectName = AtomicReference<String?>()
        currentEffectName.set("${EffectType.OFFICIAL_SOUND_EFFECTS.effectName}-${eqName}")
        activity.mViewModel.currentEffect.set(currentEffectName.get())
        withContext(
            Dispatchers.Main,
            GameSoundEffectsActivitySetSoundEffectsClosure1x2(eqName, eqData, activity, currentEffectName)
        )
    }
}
