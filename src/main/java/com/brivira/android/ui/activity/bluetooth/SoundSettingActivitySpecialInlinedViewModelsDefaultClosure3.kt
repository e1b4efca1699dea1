/*
 * Returns view model creation extras: the result of extrasProducer when one was supplied,
 * otherwise the activity's default creation extras, read at call time.
 */
package com.brivira.android.ui.activity.bluetooth

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SoundSettingActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
