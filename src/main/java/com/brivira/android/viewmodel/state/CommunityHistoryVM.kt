/*
 * Holds login-driven visibility for the history screen: one flag decides whether the login prompt
 * or the community content is shown, and the two values are always opposite.
 */
package com.brivira.android.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt

import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField

class CommunityHistoryVM : BaseViewModel() {
    /**
     * Both visibility fields list this as their dependency, so setting it refreshes both.
     */
    var isLogin: BooleanObservableField = BooleanObservableField()

    /**
     * 登录提示界面可见性
     */
    var loginTipVisible: ObservableInt = object : ObservableInt(isLogin) {
        override fun get(): Int = if (!isLogin.get()) View.VISIBLE else View.GONE
    }

    /**
     * 效果社区界面可见性
     */
    var communityVisible: ObservableInt = object : ObservableInt(isLogin) {
        override fun get(): Int = if (isLogin.get()) View.VISIBLE else View.GONE
    }
}
