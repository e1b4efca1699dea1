/*
 * Returns the activity's ViewModelStore on each call, so view models live in that activity's
 * store.
 */
package com.brivira.android.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GameSoundEffectsActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
