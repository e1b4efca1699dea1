/*
 * Calls ownerProducer on every invoke and returns that owner's ViewModelStore, so the owner itself
 * is never cached here.
 */
package com.brivira.android.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CommunityMineFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
