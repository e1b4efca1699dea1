/*
 * Applies a chosen sound effect by recording its id, device type, kind, name and user name in the
 * global view model. It then builds the current-effect label for the fragment's view model,
 * dismisses loading and refreshes the headset list and labels. The label's format depends on the
 * effect type and on whether the device has optional headphones. DSP devices are disconnected as
 * the last step.
 */
package com.brivira.android.ui.fragment

import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope

internal class WireRodFragmentInsertProductEQDataDBClosure2x1x1(
    private val soundEffectId: String,
    private val gameEffectDevice: Int,
    private val fragment: WireRodFragment,
    private val soundEffectType: String,
    private val soundEffectName: String,
    private val soundEffectUserName: String,
    private val productName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mAppGlobalVM.soundEffectId.set(soundEffectId)
        mAppGlobalVM.gameEffectDeviceType.set(gameEffectDevice)
        // The int device type is mapped through EffectDeviceType.fromValue and stored as that
        // value's string form.
        fragment.mViewModel.effectDeviceType.set(EffectDeviceType.fromValue(gameEffectDevice).toString())
        val currentEffectString: String
        // 自定义音效
        if (soundEffectType == EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName) {
            mAppGlobalVM.soundEffectType.set(EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName)
            mAppGlobalVM.soundEffectName.set("")
            currentEffectString = StringUtils.getString(R.string.current_eq) + ":" + soundEffectType
        } else if (soundEffectType == EffectType.OFFICIAL_SOUND_EFFECTS.effectName) {
            mAppGlobalVM.soundEffectType.set(soundEffectType)
            mAppGlobalVM.soundEffectName.set(soundEffectName)
            // Only official effects on optional-headphone devices put the device name into the
            // label, e.g. "<current_eq>:<device> <type>-<name>".
            if (DeviceInfoHelper.optionalHeadphones()) {
                // 可选耳机设备
                currentEffectString =
                    StringUtils.getString(R.string.current_eq) + ":" + DeviceInfoHelper.getDeviceName() + " " + soundEffectType + "-" + soundEffectName
            } else {
                // 不可选耳机设备
                currentEffectString = StringUtils.getString(R.string.current_eq) + ":" + soundEffectType + "-" + soundEffectName
            }
        } else {
            mAppGlobalVM.soundEffectType.set(soundEffectType)
            mAppGlobalVM.soundEffectName.set(soundEffectName)
            currentEffectString = StringUtils.getString(R.string.current_eq) + ":" + soundEffectType + "-" + soundEffectName
        }
        fragment.mViewModel.currenEffect.set(currentEffectString)
        // Removes the "<current_eq>:" prefix, so "<current_eq>:<type>-<name>" becomes
        // "<type>-<name>".
        val currentGameEffect = currentEffectString.replace(StringUtils.getString(R.string.current_eq) + ":", "")
        fragment.mViewModel.currentGameEffect.set(currentGameEffect)
        mAppGlobalVM.soundEffectUserName.set(soundEffectUserName)
        // Loading is dismissed before the headset list visibility is decided from productName.
        fragment.dismissLoading()
        // 可选耳机列表显示判断
        fragment.outHeadPhoneListVisible(productName)
        if (TextUtils.isEmpty(mAppGlobalVM.currentHeadPhone.get())) {
            fragment.mDatabind.tvCurrentHeadPhoneIn.text = StringUtils.getString(R.string.select_earphone)
            fragment.mDatabind.tvCurrentHeadPhone.text = StringUtils.getString(R.string.select_earphone)
        }
        // The disconnect runs last, after every stored value and label has been updated.
        if (DeviceInfoHelper.isDSPDevice()) {
            DeviceCommunicateHelper.getInstance().disconnect()
        }
    }
}
