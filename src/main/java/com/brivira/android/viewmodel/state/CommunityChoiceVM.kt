/*
 * Holds the sort order label for the chosen-effects search, initialised from the default_sort
 * string resource at construction.
 */
package com.brivira.android.viewmodel.state

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.lib_base.base.viewmodel.BaseViewModel
import com.brivira.lib_base.callback.databind.StringObservableField

class CommunityChoiceVM : BaseViewModel() {

    /**
     * 当前效果搜索的排序方式
     */
    var sortType = StringObservableField(StringUtils.getString(R.string.default_sort))
}
