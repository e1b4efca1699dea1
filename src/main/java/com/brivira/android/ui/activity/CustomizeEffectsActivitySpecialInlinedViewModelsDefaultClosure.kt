/*
 * Supplies the given activity's default ViewModelProvider.Factory as a function object, reading it
 * only when invoked.
 */
package com.brivira.android.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CustomizeEffectsActivitySpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
