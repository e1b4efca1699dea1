/*
 * Suspending lambda that calls the fragment's updateEqData with an empty string and ignores its
 * coroutine scope argument.
 */
package com.brivira.android.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal class CommunityHistoryFragmentCreateObserverClosure3x1(private val fragment: CommunityHistoryFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.updateEqData("")
    }

}
