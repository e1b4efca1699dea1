/*
 * File-private copy of the save call, sending the command string through the command center.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.CommandProcessingCenter

private suspend fun saveCustomButtonSetting2(customButtonCommand: String){
    CommandProcessingCenter.setCustomizeButtonSettings(
        customButtonCommand,
    )
}
