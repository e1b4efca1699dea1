/*
 * LoadSir page that shows layout_empty over a registered view.
 */
package com.brivira.android.app.loadCallBack

import com.brivira.android.R
import com.kingja.loadsir.callback.Callback

//空数据页
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
