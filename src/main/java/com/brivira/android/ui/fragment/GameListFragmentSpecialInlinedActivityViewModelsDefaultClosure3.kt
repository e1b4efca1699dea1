/*
 * Returns the host activity's ViewModelStore for activity-scoped view models, and throws if no
 * activity is attached.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GameListFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
