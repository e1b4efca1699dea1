/*
 * Returns the fragment it was given, for use as the ViewModelStoreOwner producer.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment

class CommunityOfficialFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
