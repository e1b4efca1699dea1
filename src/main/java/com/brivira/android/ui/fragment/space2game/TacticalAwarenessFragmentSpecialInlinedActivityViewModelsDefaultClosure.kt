/*
 * Returns the host activity's ViewModelStore; requireActivity throws if the fragment is not
 * attached when this runs.
 */
package com.brivira.android.ui.fragment.space2game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class TacticalAwarenessFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
