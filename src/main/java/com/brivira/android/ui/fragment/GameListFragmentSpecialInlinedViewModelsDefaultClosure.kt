/*
 * Supplies the fragment itself as the owner of fragment-scoped view models.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment

class GameListFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
