/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it from the activity on each
 * call rather than caching it.
 */
package com.brivira.android.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GameSoundEffectsActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
