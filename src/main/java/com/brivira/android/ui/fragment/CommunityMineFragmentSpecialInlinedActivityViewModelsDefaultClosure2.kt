/*
 * Returns the host activity's default ViewModelProvider.Factory, read again at each call;
 * requireActivity throws if the fragment has no attached activity.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CommunityMineFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
