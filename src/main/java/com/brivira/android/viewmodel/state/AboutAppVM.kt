/*
 * Holds bindable state for the About screen: the version name and a new-version flag, with the red
 * dot's visibility derived from that flag.
 */
package com.brivira.android.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt

import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.StringObservableField

class AboutAppVM : BaseViewModel() {

    /**
     * APP版本名称
     */
    var versionName: StringObservableField = StringObservableField()

    /**
     * APP是否有新版本
     */
    var availableNewVersion: BooleanObservableField = BooleanObservableField(false)

    /**
     * APP新版本的红点
     */
    var redPointVisible: ObservableInt = object : ObservableInt(availableNewVersion) {
        // The flag is passed to the constructor as a dependency, so bindings re-read this on each
        // flag change: true gives VISIBLE, false gives GONE.
        override fun get(): Int = if (availableNewVersion.get()) View.VISIBLE else View.GONE
    }

}
