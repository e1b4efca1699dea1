/*
 * Returns the hosting activity's ViewModelStore for activity-scoped view models. requireActivity
 * throws if the fragment is detached.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CommunityHistoryFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }

}
