/*
 * Produces CreationExtras for view model creation. It prefers the caller's producer and falls back
 * to the activity's default extras when that producer is null.
 */
package com.brivira.android.ui.activity.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SuggestionFeedbackActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (() -> CreationExtras)?,private val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
