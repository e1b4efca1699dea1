/*
 * Returns the host activity's default ViewModelProvider.Factory for creating activity-scoped view
 * models, and fails when the fragment is detached.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GameListFragmentSpecialInlinedActivityViewModelsDefaultClosure4(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
