/*
 * Holds toggle states and display text for a features screen: the volume text and the
 * volume-memory, pleasant-ear and dual-device flags, all starting false. A new-version flag is
 * mapped to red-dot visibility through a dependent ObservableInt.
 */
package com.brivira.android.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.StringObservableField

class MoreFeaturesVM : BaseViewModel() {

    /**
     * Shows the localized vol_now prefix followed by 0 until another value is set.
     */
    var currentVolumeStr = StringObservableField().apply {
        set(StringUtils.getString(R.string.vol_now) + "0")
    }
    var isVolMemoryEnable = BooleanObservableField(false)

    var isPleasantEarEnable = BooleanObservableField(false)

    /** 是否有新版本*/
    var availableNewVersion = BooleanObservableField(false)
    /**
     * Depends on availableNewVersion, so flag changes notify observers; it is VISIBLE when the
     * flag is true and GONE otherwise.
     */
    var redPointVisible = object : ObservableInt(availableNewVersion) {
        override fun get(): Int {
            return if (availableNewVersion.get()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 是否双凡音模式
     */
    var isDualDeviceMode = BooleanObservableField(false)

}
