/*
 * Decodes an EQ reply array from the device and, when that yields data, routes it back to the
 * activity.
 */
package com.brivira.android.ui.activity.typec

import android.text.TextUtils
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.device.CommandProcessingCenter
import kotlinx.coroutines.CoroutineScope

/**
 * 处理EQ 数据
 */
internal class SpaceIIGameActivityCreateObserverClosure3x1(
    private val ss: Array<String>?,
    private val activity: SpaceIIGameActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // ss must not be null, because !! throws on null; an empty decoded string ends the block
        // with no call.
        val eqData = CommandProcessingCenter.decode2EqData(ss!!)
        if (!TextUtils.isEmpty(eqData)) {
            // While the global EQ exception flag is set, EQ data is requested again instead of
            // being looked up.
            if (mAppGlobalVM.isEqException.get()) {
                activity.getEqData()
            } else {
                activity.queryEqInfoByEqData(eqData)
            }
        }
    }
}
