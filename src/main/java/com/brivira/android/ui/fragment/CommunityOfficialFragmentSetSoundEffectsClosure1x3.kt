/*
 * A coroutine block that closes the fragment's loading dialog and shows a saved-successfully
 * toast.
 */
package com.brivira.android.ui.fragment

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.widget.toast.CustomToast
import kotlinx.coroutines.CoroutineScope

internal class CommunityOfficialFragmentSetSoundEffectsClosure1x3(
    private val fragment: CommunityOfficialFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; the work only touches the fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dismissLoading()
        val successMsg = StringUtils.getString(R.string.successfully_saved)
        CustomToast.show(successMsg)
    }
}
