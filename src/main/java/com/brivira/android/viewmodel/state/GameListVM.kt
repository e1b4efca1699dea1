/*
 * Declares a view model with no state beyond BaseViewModel.
 */
package com.brivira.android.viewmodel.state

import com.brivira.lib_base.base.viewmodel.BaseViewModel

class GameListVM : BaseViewModel() {

}
