/*
 * Confirms the save dialog: shows loading, sends the entered name with the shared EQ string for
 * insertion, then stores that name on the fragment.
 */
package com.brivira.android.ui.fragment.space2game

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.widget.dialog.SaveTacticalReserveDialog
import java.util.concurrent.atomic.AtomicReference

class TacticalAwarenessFragmentProxyClickSaveEffectClosure(
    private val fragment: TacticalAwarenessFragment,
    private val eqData: AtomicReference<String?>,
) : SaveTacticalReserveDialog.OnConfirmClickListener {
    override fun confirm(effectName: String) {
        val loadingTips = StringUtils.getString(R.string.net_loading)
        fragment.showLoading(loadingTips)
        // 上传音效库
        fragment.mRequestSoundEffectsVM.insertTacticalAwareness(effectName, eqData.get()!!)
        fragment.mUploadNewTacticalReserves = effectName
    }
}
