/*
 * Calls ownerProducer on each invocation and returns that owner's ViewModelStore, so the store
 * follows whatever owner is produced.
 */
package com.brivira.android.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BlueToothEarphoneFragmentSpecialInlinedViewModelsDefaultClosure4(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.ownerProducer.invoke().viewModelStore
    }
}
