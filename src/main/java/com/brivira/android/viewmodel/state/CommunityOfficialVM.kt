package com.brivira.android.viewmodel.state

import com.brivira.lib_base.base.viewmodel.BaseViewModel

/**
 * 官方效果视图模型
 */
class CommunityOfficialVM : BaseViewModel()
