/*
 * Producer that returns the captured fragment itself each time it is invoked.
 */
package com.brivira.android.ui.fragment

import androidx.fragment.app.Fragment

class CommunityMineFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
