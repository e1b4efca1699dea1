/*
 * Returns the given activity's own ViewModelStore on every call, so view models created through it
 * share that activity's scope.
 */
package com.brivira.android.ui.activity.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LoginRegisterActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
