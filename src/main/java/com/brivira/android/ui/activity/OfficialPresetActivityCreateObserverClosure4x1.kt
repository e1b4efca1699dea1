/*
 * Writes the selected official preset into the product EQ database row for the connected product,
 * reading every input from shared atomic references only when the block runs.
 */
package com.brivira.android.ui.activity

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.data.model.enums.EffectType
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * 预设音效数据库更新
 * @param selectPreset 当前选中的预设音效
 * @param currentHeadphone [String] 当前设备型号
 */
internal class OfficialPresetActivityCreateObserverClosure4x1(
    private val activity: OfficialPresetActivity,
    private val selectPreset: AtomicReference<ChoicEeffectContent?>,
    private val currentHeadphone: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The selection is read at run time, not at construction, and the !! throws
        // NullPointerException if nothing is selected by then.
        val preset = selectPreset.get()!!
        // A missing device info makes the product name the string "null", and a missing headphone
        // name becomes an empty string.
        activity.mProductEQDataDao.updateEffectDataByProductName(
            productName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString(),
            newSoundEffectId = preset.id,
            newSoundEffectType = EffectType.OFFICIAL_SOUND_EFFECTS.effectName,
            newSoundEffectName = LanguagHelper.basedOnLanguageEqName(preset),
            newEqData = preset.eqData,
            deviceName = currentHeadphone.get() ?: ""
        )
    }
}
