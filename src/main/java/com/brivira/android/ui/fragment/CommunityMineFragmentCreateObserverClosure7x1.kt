/*
 * Coroutine body that ignores its scope and calls the fragment's updateEqData with an empty
 * string.
 */
package com.brivira.android.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal class CommunityMineFragmentCreateObserverClosure7x1(
    private val fragment: CommunityMineFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateEqData("")
    }
}
