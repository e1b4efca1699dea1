/*
 * Acts as a coroutine block. When invoked, it stores eqName and eqData as the current official
 * effect in the global view model and sets the game platform to 0. It then posts resetEffect to
 * the activity's view model, shows a toast, dismisses loading and posts a current-effect label.
 */
package com.brivira.android.ui.activity

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.enums.EffectType
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class GameSoundEffectsActivitySetSoundEffectsClosure1x2(
    private val eqName: String,
    private val eqData: String,
    private val activity: GameSoundEffectsActivity,
    private val currentEffectName: AtomicReference<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mAppGlobalVM.soundEffectType.set(EffectType.OFFICIAL_SOUND_EFFECTS.effectName)
        mAppGlobalVM.soundEffectName.set(eqName)
        mAppGlobalVM.soundEffectEqData.set(eqData)
        // 0 is outside 1 to 3, so GameSoundEffectsActivity next opens on its first tab.
        mAppGlobalVM.gameEffectDeviceType.set(0)
        activity.mViewModel.resetEffect.postValue(true)
        CustomToast.show(activity.getString(R.string.reset_default_sound_effects))
        activity.dismissLoading()
        // currentEffectName is read only when the block runs; null appears as the text "null".
        mAppGlobalVM.currenEffect.postValue(StringUtils.getString(R.string.current_eq) + ":" + currentEffectName.get())
    }
}
