/*
 * Returns the host activity's default view model factory; requireActivity throws if the fragment
 * is detached when called.
 */
package com.brivira.android.ui.fragment.space2game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class TacticalAwarenessFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
