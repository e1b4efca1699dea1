/*
 * Suspend block that, if the fragment is still attached, hides its loading indicator and shows a
 * localized success toast.
 */
package com.brivira.android.ui.fragment

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.widget.toast.CustomToast
import kotlinx.coroutines.CoroutineScope

internal class GameListFragmentSetSoundEffectsClosure1x2(
    private val fragment: GameListFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block skips all UI work when the fragment has been removed or detached.
        if (fragment.isAdded && !fragment.isDetached) {
            fragment.dismissLoading()
            CustomToast.show(StringUtils.getString(R.string.successfully_saved))
        }
    }
}
