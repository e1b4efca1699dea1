/*
 * Copies a stored ProductEQDataDB row into the app-wide state in mAppGlobalVM and into the
 * fragment's view model, building the current effect labels. It then dismisses loading and asks
 * the fragment to change its current effect. A customized effect is labelled by its type alone and
 * clears the global name. Any other effect is labelled with its type and name joined by a dash.
 */
package com.brivira.android.ui.fragment

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.room.entity.ProductEQDataDB
import kotlinx.coroutines.CoroutineScope

internal class BlueToothEarphoneFragmentUpdateEqNameClosure2(
    private val productEQData: ProductEQDataDB,
    private val fragment: BlueToothEarphoneFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mAppGlobalVM.gameEffectDeviceType.set(productEQData.gameEffectDevice)
        // The numeric gameEffectDevice is mapped through EffectDeviceType.fromValue and stored as
        // that enum's string form.
        fragment.mViewModel.effectDeviceType.set(EffectDeviceType.fromValue(productEQData.gameEffectDevice).toString())

        // For example, a type "A" with name "B" takes the else branch and is labelled with the
        // current_eq text followed by ":A-B".
        if (productEQData.soundEffectType == EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName) {
            mAppGlobalVM.soundEffectType.set(EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName)
            mAppGlobalVM.soundEffectName.set("")

            fragment.mViewModel.currenEffect.set(
                StringUtils.getString(R.string.current_eq) + ":" + productEQData.soundEffectType)

        } else {
            mAppGlobalVM.soundEffectType.set(productEQData.soundEffectType)
            mAppGlobalVM.soundEffectName.set(productEQData.soundEffectName)

            fragment.mViewModel.currenEffect.set(
                StringUtils.getString(R.string.current_eq) + ":" + productEQData.soundEffectType+"-"+productEQData.soundEffectName
            )
        }
        // 更新当前游戏音效显示
        fragment.mViewModel.currentGameEffect.set(productEQData.soundEffectType+"-"+productEQData.soundEffectName)
        mAppGlobalVM.soundEffectUserName.set(productEQData.soundEffectUserName)
        // Loading is dismissed only after every field is set, and changeCurrentEffect runs last,
        // after all the values above are in place.
        fragment.dismissLoading()
        fragment.changeCurrentEffect()
    }
}
