/*
 * Suspend callback that calls the fragment's updateEqData with an empty string and ignores the
 * coroutine scope it receives.
 */
package com.brivira.android.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal class CommunityChoiceFragmentCreateObserverClosure5x1(
    private val fragment: CommunityChoiceFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateEqData("")
    }
}
