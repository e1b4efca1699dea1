/*
 * Returns the given activity's view-model store each time it is invoked, wherever a store supplier
 * is expected.
 */
package com.brivira.android.ui.activity.typec

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SpaceIIGameActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity)
    : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
