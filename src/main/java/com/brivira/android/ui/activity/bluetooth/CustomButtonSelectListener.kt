/*
 * Applies a popup selection to the shared custom button settings, letting the caller's setter
 * decide which field of the current bean receives the chosen button.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.widget.dialog.CustomButtonPopup
import com.brivira.android.data.ButtonInfoBean
import com.brivira.android.data.CustomButtonBean

class CustomButtonSelectListener(
    private val propertySetter: (CustomButtonBean, ButtonInfoBean) -> Unit
) : CustomButtonPopup.OnSelectedListener {
    override fun onSelected(buttonInfo: ButtonInfoBean) {
        // A null current value makes the selection a no-op.
        mAppGlobalVM.customButtonSet.value?.also { buttonBean ->
            // 安全调用已选按键信息的匿名
            propertySetter(buttonBean, buttonInfo)
            mAppGlobalVM.customButtonSet.value = buttonBean // 赋值回去
        }
    }
}
