package com.brivira.android.ui.activity.bluetooth

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The producer runs on every invoke, never at construction, so the extras reflect call time.
 */
class MoreFeaturesActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    // Falls back to the activity's default extras when no producer is given or it yields null
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
