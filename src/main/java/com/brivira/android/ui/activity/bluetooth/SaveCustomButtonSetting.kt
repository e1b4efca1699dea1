/*
 * Sends the encoded custom button command string to the device to store it.
 */
package com.brivira.android.ui.activity.bluetooth

import com.brivira.android.device.CommandProcessingCenter

internal suspend fun saveCustomButtonSetting(customButtonCommand: String){
    CommandProcessingCenter.setCustomizeButtonSettings(customButtonCommand)
}
