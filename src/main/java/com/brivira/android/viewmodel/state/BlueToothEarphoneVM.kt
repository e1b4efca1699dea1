/*
 * Holds bindable state for the earphone screen: current EQ and game effect labels, device type,
 * LDAC flag, and a new-version flag that drives a red dot. The two effect labels start from string
 * resources read when the view model is built, and they keep that text until a caller sets new
 * text.
 */
package com.brivira.android.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.StringObservableField

class BlueToothEarphoneVM : BaseViewModel() {

    /**
     * 当前EQ效果
     */
    var currenEffect: StringObservableField = StringObservableField(StringUtils.getString(R.string.current_eq))

    /**
     * 当前游戏效果
     */
    var currentGameEffect = StringObservableField(StringUtils.getString(R.string.net_loading))

    /**
     * 当前设备类型
     */
    var effectDeviceType = StringObservableField()

    /**
     * 是否启用了LDAC
     */
    var isLDACEnable = BooleanObservableField()

    /**
     * 是否有新版本
     */
    var availableNewVersion: BooleanObservableField = BooleanObservableField(false)

    /**
     * 新版本的红点
     */
    var redPointVisible: ObservableInt = object : ObservableInt(availableNewVersion) {
        // Derived from availableNewVersion, its constructor dependency: VISIBLE when a new version
        // exists, otherwise GONE.
        override fun get(): Int = if (availableNewVersion.get()) View.VISIBLE else View.GONE
    }
}
