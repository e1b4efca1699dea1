/*
 * Supplies the hosting activity's default ViewModelProvider.Factory for creating activity-scoped
 * view models.
 */
package com.brivira.android.ui.fragment.space2game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 提供宿主 Activity 的默认 ViewModelFactory。
 */
class VirtualChannelFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * As with the store, call this only while the fragment is attached, or requireActivity throws.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
