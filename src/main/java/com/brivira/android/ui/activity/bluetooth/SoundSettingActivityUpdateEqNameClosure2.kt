/*
 * Runs as a suspend function with the sound setting activity as receiver and applies one stored EQ
 * record to shared app state and the screen. Custom effects get one extra pass: while the global
 * rereading flag is false, the flag is set and EQ data is reloaded instead of applied. Otherwise
 * the record's device type, effect type, name and id go into global and view model observables,
 * and the headphone used for the excellent EQ list is resolved. The headset image and current
 * effect are refreshed last, then loading is dismissed.
 */
package com.brivira.android.ui.activity.bluetooth

import android.text.TextUtils
import android.view.View
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.SoundEffectHelper
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.entity.ProductEQDataDB
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the given EQ data to the sound setting screen: global sound effect state,
 * EQ preview visibility, current headphone and the excellent EQ list.
 */
internal class SoundSettingActivityUpdateEqNameClosure2(
    private val productEQData: ProductEQDataDB,
    private val activity: SoundSettingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {

            // Custom effects not reread yet: reload the EQ data instead of applying this one
            if (productEQData.soundEffectType == EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName
                && !mAppGlobalVM.customSoundEffectsRereading.get()
            ) {
                dismissLoading()
                // The flag is set before reloading, so a later call with custom data skips this
                // branch and applies the record instead of reloading again.
                mAppGlobalVM.customSoundEffectsRereading.set(true)
                getEqData()
                return
            }

            // The global state keeps the raw device value, while the view model gets the name from
            // EffectDeviceType.
            mAppGlobalVM.gameEffectDeviceType.set(productEQData.gameEffectDevice)

            mViewModel.effectDeviceType.set(
                EffectDeviceType.Companion.fromValue(productEQData.gameEffectDevice).toString()
            )
            val eqNameFormat = (
                    if (productEQData.soundEffectType == EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName) {
                        mAppGlobalVM.soundEffectType.set(productEQData.soundEffectType)
                        // Custom effects store only their type; the global name is cleared.
                        mAppGlobalVM.soundEffectName.set("")
                        productEQData.soundEffectType.toString()
                    } else if (productEQData.soundEffectType == EffectType.OFFICIAL_SOUND_EFFECTS.effectName) {
                        // Official effects and any other type both store the record's type and
                        // name.
                        mAppGlobalVM.soundEffectType.set(productEQData.soundEffectType)
                        mAppGlobalVM.soundEffectName.set(productEQData.soundEffectName)
                        if (DeviceInfoHelper.optionalHeadphones()) {
                            "${productEQData.currentHeadphone} ${productEQData.soundEffectType}-${productEQData.soundEffectName}"
                        } else {
                            "${productEQData.soundEffectType}-${productEQData.soundEffectName}"
                        }
                    } else {
                        mAppGlobalVM.soundEffectType.set(productEQData.soundEffectType)
                        mAppGlobalVM.soundEffectName.set(productEQData.soundEffectName)
                        "${productEQData.soundEffectType}-${productEQData.soundEffectName}"
                    }
                    )

            if (SoundEffectHelper.isProhibitViewEQ()) {
                mDatabind.llEqPreviewCurve.visibility = View.GONE
            } else {
                mDatabind.llEqPreviewCurve.visibility = View.VISIBLE
            }

            // The global headphone is kept unless the record names a different one that is not the
            // device name; e.g. global "A", record "B", device "C" gives "B", while record "C"
            // keeps "A".
            var currentHeadphone = mAppGlobalVM.currentHeadPhone.get()
            if (!TextUtils.isEmpty(productEQData.currentHeadphone)
                && productEQData.currentHeadphone != DeviceInfoHelper.getDeviceName()
            ) {
                mAppGlobalVM.currentHeadPhone.set(productEQData.currentHeadphone)
                currentHeadphone = productEQData.currentHeadphone
            }
            headphonePrefix(currentHeadphone)
            // The list request uses the resolved headphone, so it follows any switch made just
            // above.
            mRequestSoundEffectsVM.getExcellentEqList(currentHeadphone, 0, 0, true, 3)
            mAppGlobalVM.soundEffectId.set(productEQData.soundEffectId)
            changeImgHeadSet()
            changeCurrentEffect()
            // Loading is dismissed only after every state update and refresh call has run.
            dismissLoading()
        }
    }
}
