/*
 * Coroutine block that, when invoked, tells the fragment the save finished, which dismisses its
 * loading and shows the success toast.
 */
package com.brivira.android.ui.fragment.space2game

import kotlinx.coroutines.CoroutineScope

internal class VirtualChannelFragmentSetSoundEffectsClosure1x2(
    private val fragment: VirtualChannelFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.savedSuccessfully()
    }
}
