/*
 * Holds bindable labels for a sound-effect screen. Two of them are filled from string resources
 * when the view model is created.
 */
package com.brivira.android.viewmodel.state

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.StringObservableField

class WireRodVM : BaseViewModel() {
    var currenEffect: StringObservableField = StringObservableField().apply { set(StringUtils.getString(R.string.current_eq)) }
    var currentGameEffect: StringObservableField = StringObservableField().apply { set(StringUtils.getString(R.string.net_loading)) }
    /**
     * A plain field that holds only what is set on it. Unlike the computed versions in the other
     * view models, it is not read from global state.
     */
    var effectDeviceType : StringObservableField = StringObservableField()
}
