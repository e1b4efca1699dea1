/*
 * Holds state for the user's own effects screen: a sort-order label starting from the my_sort_all
 * string resource, and a login flag that switches between a login prompt and the content.
 */
package com.brivira.android.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.BooleanObservableField
import com.brivira.lib_base.callback.databind.StringObservableField

class CommunityMineVM : BaseViewModel() {

    /**
     * 当前效果搜索的排序方式
     */
    var sortType = StringObservableField(StringUtils.getString(R.string.my_sort_all))

    var isLogin: BooleanObservableField = BooleanObservableField()

    /**
     * 登录提示界面可见性
     */
    var loginTipVisible: ObservableInt = object : ObservableInt(isLogin) {
        // Negated check: the prompt shows only while logged out, the exact opposite of
        // communityVisible below.
        override fun get(): Int = if (!isLogin.get()) View.VISIBLE else View.GONE
    }

    /**
     * 效果社区界面可见性
     */
    var communityVisible: ObservableInt = object : ObservableInt(isLogin) {
        override fun get(): Int = if (isLogin.get()) View.VISIBLE else View.GONE
    }
}
