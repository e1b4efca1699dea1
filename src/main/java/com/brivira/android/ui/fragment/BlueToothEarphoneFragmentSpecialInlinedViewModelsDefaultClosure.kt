/*
 * Returns the captured fragment unchanged on every call; a Fragment can act as a
 * ViewModelStoreOwner.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment

class BlueToothEarphoneFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
