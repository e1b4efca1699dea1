/*
 * Takes one product EQ record and copies its effect type, name, device type and headphone into the
 * app-wide view model and the activity's view model, then requests the excellent EQ list. For a
 * custom effect, the first pass only sets the global rereading flag and asks the activity to
 * reload EQ data. Values from the record are applied only on a later pass, once that flag is
 * already set.
 */
package com.brivira.android.ui.activity.typec

import android.text.TextUtils
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.entity.ProductEQDataDB
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the given EQ data to the game activity: effect type/name, device type,
 * displayed effect name and current headphone, then reloads the excellent EQ list.
 */
internal class SpaceIIGameActivityUpdateEqNameClosure2(
    private val productEQData: ProductEQDataDB,
    private val activity: SpaceIIGameActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Custom effects are re-read once before the name is applied
        if (productEQData.soundEffectType == EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName
            && !mAppGlobalVM.customSoundEffectsRereading.get()
        ) {
            // Setting the flag before calling getEqData lets the next custom-effect invocation get
            // past this check instead of reloading again.
            mAppGlobalVM.customSoundEffectsRereading.set(true)
            activity.getEqData()
            // Returning here skips every state update below, so nothing from this record is
            // applied on this pass.
            return
        }

        mAppGlobalVM.gameEffectDeviceType.set(productEQData.gameEffectDevice)

        activity.mViewModel.effectDeviceType.set(
            EffectDeviceType.fromValue(productEQData.gameEffectDevice).toString()
        )

        var eqName = ""

        when (productEQData.soundEffectType) {
            EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName -> {
                mAppGlobalVM.soundEffectType.set(productEQData.soundEffectType)
                // Custom effects clear the global name, so the displayed label is only the type.
                mAppGlobalVM.soundEffectName.set("")
                eqName = productEQData.soundEffectType.toString()
            }

            EffectType.OFFICIAL_SOUND_EFFECTS.effectName -> {

                mAppGlobalVM.soundEffectType.set(productEQData.soundEffectType)
                mAppGlobalVM.soundEffectName.set(productEQData.soundEffectName)

                // For example, headphone "A", type "T" and name "N" give "A T-N" when optional
                // headphones apply, otherwise "T-N".
                eqName = if (DeviceInfoHelper.optionalHeadphones()) {
                    "${productEQData.currentHeadphone} ${productEQData.soundEffectType}-${productEQData.soundEffectName}"
                } else {
                    "${productEQData.soundEffectType}-${productEQData.soundEffectName}"
                }

            }

            else -> {
                mAppGlobalVM.soundEffectType.set(productEQData.soundEffectType)
                mAppGlobalVM.soundEffectName.set(productEQData.soundEffectName)
                eqName = "${productEQData.soundEffectType}-${productEQData.soundEffectName}"
            }
        }

        activity.mViewModel.currentGameEffect.set(eqName)

        // Starts from the global headphone; the record's headphone replaces it only when it is
        // non-empty and differs from the device name.
        var currentHeadphone = mAppGlobalVM.currentHeadPhone.get()
        if (!TextUtils.isEmpty(productEQData.currentHeadphone) && productEQData.currentHeadphone != DeviceInfoHelper.getDeviceName()) {
            mAppGlobalVM.currentHeadPhone.set(productEQData.currentHeadphone)
            currentHeadphone = productEQData.currentHeadphone
        }

        // Fetches the excellent EQ list for the chosen headphone, passing the fixed arguments 0,
        // 0, true and 3.
        activity.mRequestSoundEffectsVM.getExcellentEqList(currentHeadphone, 0, 0, true, 3)

        // The effect id is stored last, after the list request is issued.
        mAppGlobalVM.soundEffectId.set(productEQData.soundEffectId)

    }
}
