/*
 * Holds bindable text and switch states for a sound settings screen, filled from string resources
 * when the view model is created.
 */
package com.brivira.android.viewmodel.state

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.EffectDeviceType
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.StringObservableField

class SoundSettingVM : BaseViewModel() {
    var currenEffect: StringObservableField = StringObservableField().apply { set(StringUtils.getString(R.string.current_eq)) }
    var currentGameEffect: StringObservableField = StringObservableField().apply { set(StringUtils.getString(R.string.net_loading)) }

    /**
     * 手机模式或者Pc/Mac/等
     */
    var effectDeviceType : StringObservableField = object : StringObservableField(){
        // Computed from the global device-type value on every read, so set() never changes what
        // this returns. An unmatched value gives the text "null".
        override fun get(): String {
            return EffectDeviceType.fromValue(mAppGlobalVM.gameEffectDeviceType.get())?.name.toString()
        }
    }

    /**
     * Starts as the volume label followed by "0".
     */
    var currentVolumeStr : StringObservableField = StringObservableField().apply { set(StringUtils.getString(R.string.vol_now) + "0") }
    /**
     * Starts off, as does the switch below.
     */
    var isVolMemoryEnable : BooleanObservableField = BooleanObservableField().apply { set(false) }

    var isPleasantEarEnable : BooleanObservableField = BooleanObservableField().apply { set(false) }
}
