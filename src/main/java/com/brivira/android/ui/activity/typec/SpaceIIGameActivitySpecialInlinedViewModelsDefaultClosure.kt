/*
 * Supplies the activity's default view-model factory, read afresh each time it is invoked.
 */
package com.brivira.android.ui.activity.typec

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SpaceIIGameActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity)
    : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
