/*
 * Reacts to granted USB permission by passing the stored device and USB connection from the global
 * view model to the Stargate2 OTA helper.
 */
package com.brivira.android.ui.activity.bluetooth

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.DeviceBean
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.lib_bes_ota.stargate2_ota.Stargate2OTAHelper

class Stargate2GrantedListener : DeviceCommunicateHelper.OnUsbPermissiononGrantedSuccessListener {
    override fun onGrantedSuccess(usbDevice: UsbDevice?) {
        // The usbDevice argument is not read; either value may be null.
        Stargate2OTAHelper.getInstance().handleUsbConnected(
            mAppGlobalVM.deviceInfo.value?.useDevice,
            mAppGlobalVM.usbDeviceConnection.value
        )
    }
}
