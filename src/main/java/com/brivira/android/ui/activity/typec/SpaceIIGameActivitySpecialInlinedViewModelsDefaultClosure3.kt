/*
 * Supplies creation extras for a view model from the caller's producer or from the activity's
 * defaults.
 */
package com.brivira.android.ui.activity.typec

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SpaceIIGameActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * Only a null producer falls back to the defaults; a producer's result is used as given.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
