/*
 * Holds login form input and switches between password login and code login. isCodeLogin drives
 * two visibility fields that are always opposite, so exactly one login section shows. A
 * privacy-agreement flag is kept separately and starts false.
 */
package com.brivira.android.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt

import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.StringObservableField

class LoginVm : BaseViewModel() {

    /** 手机号或邮箱号*/
    var phoneEmail = StringObservableField()

    /** 密码*/
    var password = StringObservableField()

    /**
     * 验证码
     */
    var code = StringObservableField()

    var isCodeLogin = BooleanObservableField(false)

    /**
     * Depends on isCodeLogin, so toggling the flag notifies this field; it is VISIBLE while code
     * login is off.
     */
    var accountLoginVisible = object : ObservableInt(isCodeLogin) {
        override fun get(): Int {
            return if (!isCodeLogin.get()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Mirror of accountLoginVisible: it is VISIBLE only while isCodeLogin is true.
     */
    var codeLoginVisible = object : ObservableInt(isCodeLogin) {
        override fun get(): Int {
            return if (isCodeLogin.get()) View.VISIBLE else View.GONE
        }
    }

    /** 是否同意隐私协议*/
    var isAgreePrivacy = BooleanObservableField(false)
}
