/*
 * Returns the wrapped fragment itself, to be used as the owner of fragment-scoped view models.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment

class CommunityHistoryFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }

}
