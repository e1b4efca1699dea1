/*
 * Supplies the fragment itself as the owner whose store holds its view models.
 */
package com.brivira.android.ui.fragment.space2game

import androidx.fragment.app.Fragment

class TacticalAwarenessFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
