/*
 * Sends each command string in typeCQGain to the connected device one at a time with a pause
 * between sends, then calls saveReg and records the currently selected official preset. The
 * selected item's EQ data goes into the DAO under the product abbreviation, the activity's EQ name
 * is updated, and a follow-up closure then runs on the main dispatcher.
 */
package com.brivira.android.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class OfficialPresetActivitySetSoundEffectsClosure(
    private val typeCQGain: Array<String>,
    private val activity:OfficialPresetActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        // Both names stay empty unless optionalHeadphones is true; the DAO gets the bare name,
        // while updateEqName gets the name with a trailing space.
        var deviceNameEq = ""
        var deviceName = ""
        if (DeviceInfoHelper.optionalHeadphones()){
            deviceNameEq = DeviceInfoHelper.getDeviceName()
            deviceName = "$deviceNameEq "
        }
        typeCQGain.forEach {
            LogUtils.d("转换后的数组",it)
            DeviceCommunicateHelper.getInstance().sendCommand(it, DeviceInfoHelper.isTTGKProtocolDevice)
            // This suspends rather than blocks, so commands go out in array order, each spaced by
            // UNIFIED_DELAY_TIME.
            delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        }
        CommandProcessingCenter.saveReg()
        // mSelectIndex must be a valid index and the item a ChoicEeffectContent, or this throws.
        val content = activity.mOfficialPresetAdapter.data[activity.mSelectIndex] as ChoicEeffectContent
        CustomToast.show(StringUtils.getString(R.string.successfully_saved))
        // A null anywhere in the chain becomes the text "null" here.
        val productName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        activity.mProductEQDataDao.updateEffectDataByProductName(productName, content.id,
            EffectType.OFFICIAL_SOUND_EFFECTS.effectName, LanguagHelper.basedOnLanguageEqName(content),content.eqData, deviceName = deviceNameEq)
        activity.updateEqName(content.id,LanguagHelper.basedOnLanguageEqName(content),deviceName,content.eqData)
        withContext(Dispatchers.Main, OfficialPresetActivitySetSoundEffectsClosure1x3(activity))
    }
}
