/*
 * Returns the activity's default ViewModelProvider.Factory, which is used to create view models
 * when no other factory is given.
 */
package com.brivira.android.ui.activity.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SuggestionFeedbackActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
