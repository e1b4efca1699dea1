/*
 * Holds one bindable label for a tactic selection screen.
 */
package com.brivira.android.viewmodel.state

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.StringObservableField

class TacticalAwarenessVM : BaseViewModel() {

    /**
     * Starts with the please_select_tactic string resource.
     */
    var currentTacticalReserves : StringObservableField = StringObservableField().apply {
        set(StringUtils.getString(R.string.please_select_tactic))
    }
}
