/*
 * Receives USB attach and detach events; the device argument may be null.
 */
package com.brivira.lib_device_connect.listener;

import android.hardware.usb.UsbDevice;

/**
 * USB设备插拔回调
 */
public interface UsbPlugListener {

    void onAttached(UsbDevice usbDevice);

    void onDetached(UsbDevice usbDevice);
}
