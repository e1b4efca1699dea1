/*
 * Asks the device command center for its current custom button settings.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.CommandProcessingCenter

// 加载按键设置
internal suspend fun loadCustomButtonData(){
    CommandProcessingCenter.getCustomizeButtonSettings()
}
