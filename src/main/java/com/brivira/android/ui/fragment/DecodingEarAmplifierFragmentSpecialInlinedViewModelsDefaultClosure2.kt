/*
 * Resolves the store lazily: each call asks ownerProducer for the current owner and returns that
 * owner's viewModelStore.
 */
package com.brivira.android.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DecodingEarAmplifierFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
