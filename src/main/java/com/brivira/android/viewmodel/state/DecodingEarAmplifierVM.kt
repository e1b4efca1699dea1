/*
 * Holds bindable readouts for the decoder amplifier screen; the sampling rate, gain, filter and
 * output mode text start as "---" placeholders, and the lighting label starts as the close_led
 * string. The DAC gain text is built once at construction from the global view model's adcGain
 * value plus a "dB" suffix. Later changes to that value do not reach this field unless it is set
 * again.
 */
package com.brivira.android.viewmodel.state

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.FloatObservableField
import com.brivira.lib_base.callback.databind.IntObservableField
import com.brivira.lib_base.callback.databind.StringObservableField

class DecodingEarAmplifierVM : BaseViewModel() {

    /**
     * 采样率
     */
    var samplingRate = StringObservableField("---")

    /**
     * 增益
     */
    var gain = StringObservableField("---")

    /**
     * 滤波器
     */
    var filter = StringObservableField("---")

    /**
     * Dac的输出模式
     */
    var dacOutputMode = StringObservableField("---")

    /**
     * Dac的灯光
     */
    var lighting = StringObservableField(StringUtils.getString(R.string.close_led))

    /**
     * 当前音量
     */
    var currentVolume = IntObservableField()

    var channelBalance = FloatObservableField()

    var isDREEnable = BooleanObservableField(false)

    /**
     * Dac增益
     */
    var dacGain = StringObservableField("${mAppGlobalVM.adcGain.value}dB")
}
