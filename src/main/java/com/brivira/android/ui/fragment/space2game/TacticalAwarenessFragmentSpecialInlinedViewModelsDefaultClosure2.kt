/*
 * Resolves a ViewModelStore by calling the owner supplier on each invocation, so the owner is
 * looked up lazily.
 */
package com.brivira.android.ui.fragment.space2game

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TacticalAwarenessFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
