/*
 * Holds the edited nickname text that the profile edit screen binds to.
 */
package com.brivira.android.viewmodel.state

import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.StringObservableField

class EditInformationVM : BaseViewModel() {

    /**
     * 修改后的昵称
     */
    var nickName: StringObservableField = StringObservableField()
}
