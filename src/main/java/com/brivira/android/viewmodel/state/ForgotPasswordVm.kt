/*
 * Holds two-way bound form input for password reset: the phone or email account, the password and
 * the verification code.
 */
package com.brivira.android.viewmodel.state

import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.StringObservableField

class ForgotPasswordVm : BaseViewModel() {

    /** 手机号或邮箱号*/
    var phoneEmail = StringObservableField()

    /** 密码*/
    var password = StringObservableField()

    /**
     * 验证码
     */
    var code = StringObservableField()
}
