/*
 * Suspend block that calls the fragment's updateEqData with an empty string and does not use the
 * scope it receives.
 */
package com.brivira.android.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal class GameListFragmentCreateObserverClosure4x1(
    private val fragment: GameListFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateEqData("")
    }
}
