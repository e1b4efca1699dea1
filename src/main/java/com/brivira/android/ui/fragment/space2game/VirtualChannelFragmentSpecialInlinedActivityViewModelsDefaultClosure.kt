/*
 * Supplies the hosting activity's ViewModelStore, so view models are scoped to the activity.
 */
package com.brivira.android.ui.fragment.space2game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 提供宿主 Activity 的 ViewModelStore。
 */
class VirtualChannelFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
