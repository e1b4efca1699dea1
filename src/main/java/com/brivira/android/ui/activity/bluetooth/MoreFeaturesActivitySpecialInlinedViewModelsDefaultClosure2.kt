/*
 * Supplies the activity's ViewModelStore on demand, reading it from the activity each time the
 * function is invoked.
 */
package com.brivira.android.ui.activity.bluetooth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MoreFeaturesActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
