/*
 * Returns the same captured fragment on each call, acting as a () -> Fragment producer.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment

class DecodingEarAmplifierFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
