/*
 * Suspend lambda that decodes the captured reply strings into EQ data and then either fetches EQ
 * data again or looks up the EQ info that matches it.
 */
package com.brivira.android.ui.activity.bluetooth

import android.text.TextUtils

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.device.CommandProcessingCenter

import kotlinx.coroutines.CoroutineScope

internal class SoundSettingActivityCreateObserverClosure15x1(
    private val ss: Array<String>?,
    private val activity: SoundSettingActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // ss!! throws if the array is null, while orEmpty turns a null decode result into an empty
        // string that the next check returns on.
        val eqInfo: String = CommandProcessingCenter.decode2EqData(ss!!).orEmpty()
        if (TextUtils.isEmpty(eqInfo)) return
        // While the global EQ exception flag is set, the decoded data is not matched.
        if (mAppGlobalVM.isEqException.get()) {
            activity.getEqData()
        } else {
            activity.queryEqInfoByEqData(eqInfo)
        }
    }
}
