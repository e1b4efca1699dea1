/*
 * LoadSir page backed by layout_error; showError writes into its error_text.
 */
package com.brivira.android.app.loadCallBack

import com.brivira.android.R
import com.kingja.loadsir.callback.Callback

//加载错误页
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
