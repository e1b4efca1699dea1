/*
 * Sends each gain command to the device in turn, then saves the device settings, then records the
 * selected official effect in the product EQ table and in global state. Last, it runs a follow-up
 * closure on the main thread. It reads the fragment's adapter item at mSelectIndex, so that index
 * must point to a valid item when this runs.
 */
package com.brivira.android.ui.fragment

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class CommunityOfficialFragmentSetSoundEffectsClosure(
        private val typeCQGain: Array<String>,
        private val fragment: CommunityOfficialFragment,
        private val eqData: String,
        private val currentHeadphone: AtomicReference<String?>,
        private val currentHeadphoneStr: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        typeCQGain.forEach {
            DeviceCommunicateHelper.getInstance().sendCommand(
                    it,
                    DeviceInfoHelper.isTTGKProtocolDevice()
            )
            // Waits the shared delay after every send, so commands go out one at a time in array
            // order.
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        //保存数据
        CommandProcessingCenter.saveReg()

        // Throws if the index is out of range or the item is not a ChoicEeffectContent.
        val soundEffects = fragment.mCommunityOfficialEffectAdapter.data[fragment.mSelectIndex] as ChoicEeffectContent
        // If deviceInfo is unset, the abbreviation becomes the text "null". A missing headphone is
        // stored as an empty string.
        fragment.mProductEQDataDao.updateEffectDataByProductName(
                mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString(),
                soundEffects.id,
                EffectType.OFFICIAL_SOUND_EFFECTS.effectName,
                LanguagHelper.basedOnLanguageEqName(soundEffects),
                eqData,
                0,
                0,
                currentHeadphone.get() ?: ""
        )

        mAppGlobalVM.soundEffectId.set(soundEffects.id)
        // The result is the label, then ":", then the headphone text, which reads "null" if unset,
        // then the effect name, "-" and the localized name.
        val currentEQ =
                StringUtils.getString(R.string.current_eq) + ":" + currentHeadphoneStr.get() + EffectType.OFFICIAL_SOUND_EFFECTS.effectName + "-" + LanguagHelper.basedOnLanguageEqName(
                        soundEffects
                )

        mAppGlobalVM.soundEffectName.set(LanguagHelper.basedOnLanguageEqName(soundEffects))
        mAppGlobalVM.soundEffectType.set(EffectType.OFFICIAL_SOUND_EFFECTS.effectName)
        mAppGlobalVM.gameEffectDeviceType.set(0)
        mAppGlobalVM.currentEffectDeviceName.set(mAppGlobalVM.deviceName)
        mAppGlobalVM.soundEffectEqData.set(eqData)
        // Uses postValue because this may run off the main thread.
        mAppGlobalVM.currenEffect.postValue(currentEQ)
        withContext(Dispatchers.Main, CommunityOfficialFragmentSetSoundEffectsClosure1x3(fragment))
    }
}
