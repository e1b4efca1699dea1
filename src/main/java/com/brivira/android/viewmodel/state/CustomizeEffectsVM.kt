package com.brivira.android.viewmodel.state

import com.brivira.lib_base.base.viewmodel.BaseViewModel

/**
 * 自定义效果
 */
class CustomizeEffectsVM : BaseViewModel()
