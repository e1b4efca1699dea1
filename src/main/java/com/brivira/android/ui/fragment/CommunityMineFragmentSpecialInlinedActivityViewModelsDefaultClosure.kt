/*
 * Returns the host activity's ViewModelStore, which gives activity-scoped view models;
 * requireActivity throws if the fragment is not attached.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CommunityMineFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
