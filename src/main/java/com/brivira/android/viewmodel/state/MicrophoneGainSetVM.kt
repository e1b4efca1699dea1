/*
 * Holds the displayed microphone gain text, which starts as "0 dB".
 */
package com.brivira.android.viewmodel.state

import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.StringObservableField

class MicrophoneGainSetVM : BaseViewModel() {
    var currentADC = StringObservableField().apply {
        set("0 dB")
    }
}
