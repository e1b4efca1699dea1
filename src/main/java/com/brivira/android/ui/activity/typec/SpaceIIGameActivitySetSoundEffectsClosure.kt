/*
 * Applies an official sound effect to the device. Each gain command is sent in order with a fixed
 * pause, and then the register is saved and the stored EQ row is updated. Last, activity and
 * global state switch to the new effect on the main thread, a toast is shown and the loading
 * dialog is closed.
 */
package com.brivira.android.ui.activity.typec

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SpaceIIGameActivitySetSoundEffectsClosure(
    private val typeCQGain: Array<String>,
    private val activity: SpaceIIGameActivity,
    private val soundEffectId: String,
    private val eqName: String,
    private val eqData: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Commands go out one at a time, UNIFIED_DELAY_TIME apart. An empty array sends nothing,
        // but the save and the state updates still run.
        typeCQGain.forEach {
            LogUtils.d("转换后的数组", it.toString())
            DeviceCommunicateHelper.getInstance()
                .sendCommand(it, DeviceInfoHelper.isTTGKProtocolDevice())
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        //发送保存指令
        CommandProcessingCenter.saveReg()
        // The row is keyed by the device abbreviation; with no device info, that key becomes the
        // text "null".
        activity.mProductEQDataDao.updateEffectDataByProductName(
            mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString(),
            soundEffectId,
            EffectType.OFFICIAL_SOUND_EFFECTS.effectName,
            eqName,
            eqData

        )
        // For eqName "Rock" this is the official effect name, a dash, then "Rock". The same string
        // feeds currentEffect and the current-EQ label.
        val eqNameStr = EffectType.OFFICIAL_SOUND_EFFECTS.effectName + "-" + eqName
        activity.mViewModel.currentEffect.set(eqNameStr)

        // Observable fields, the toast and the dialog are handled on the main dispatcher. The
        // sends and the database update above run in the caller's context.
        withContext(Dispatchers.Main) {
            mAppGlobalVM.soundEffectType.set(EffectType.OFFICIAL_SOUND_EFFECTS.effectName)
            mAppGlobalVM.soundEffectName.set(eqName)
            mAppGlobalVM.soundEffectEqData.set(eqData)
            mAppGlobalVM.gameEffectDeviceType.set(0)
            activity.mViewModel.eqDataLiveData.postValue(eqData)
            activity.mViewModel.resetEffect.postValue(true)
            CustomToast.show(activity.getString(R.string.reset_default_sound_effects))
            activity.dismissLoading()
            mAppGlobalVM.currenEffect.postValue(StringUtils.getString(R.string.current_eq) + ":" + eqNameStr)
        }


    }
}
