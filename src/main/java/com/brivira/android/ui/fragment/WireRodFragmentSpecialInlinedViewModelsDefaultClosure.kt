/*
 * Returns the same fragment it was built with on every call, serving as a fragment producer.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment

class WireRodFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
