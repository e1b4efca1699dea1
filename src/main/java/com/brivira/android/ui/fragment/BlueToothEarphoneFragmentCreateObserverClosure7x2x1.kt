/*
 * Suspending body built with a fragment and an AppException: it first saves the fragment's current
 * EQ data as a customized sound-effect record, then may show the exception's message as an error
 * toast.
 */
package com.brivira.android.ui.fragment

import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.enums.EffectType
import com.brivira.lib_base.network.AppException
import kotlinx.coroutines.CoroutineScope

internal class BlueToothEarphoneFragmentCreateObserverClosure7x2x1(
    private val fragment: BlueToothEarphoneFragment,
    private val exception: AppException
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fixed values "-1", "" and -1 fill the record's other fields, and the write finishes
        // before any toast appears.
        fragment.insertProductEQDataDB(
            EffectType.CUSTOMIZE_SOUND_EFFECTS.effectName,
            "-1",
            "",
            -1,
            fragment.mCurrentEqData
        )

        // A message equal to "find null" shows no toast; any other message is shown with the error
        // icon.
        if (exception.errorMsg != "find null")
            CustomToast.show(exception.errorMsg, icon = CustomToast.IconType.ERROR)
    }
}
