/*
 * Keeps the UsbDevice given to init and reports whether any of its interfaces is of the CDC
 * communication or CDC data class. The context and connection passed to init are not stored.
 */
package com.garnerel.ota_update.usblib.manager;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

/**
 * BES 芯片 USB 设备
 */
public class BESImpl {
    private UsbDevice mUsbDevice;

    public void init(Context context, UsbDeviceConnection connection, UsbDevice device) {
        mUsbDevice = device;
    }

    /**
     * 设备是否以 CDC（虚拟串口）方式枚举，即处于升级模式
     */
    public boolean isCdcDevice() {
        // Before init, or after init with a null device, no device is known, so the answer is
        // false.
        if (mUsbDevice == null) {
            return false;
        }
        for (int i = 0; i < mUsbDevice.getInterfaceCount(); i++) {
            int cls = mUsbDevice.getInterface(i).getInterfaceClass();
            if (cls == UsbConstants.USB_CLASS_COMM || cls == UsbConstants.USB_CLASS_CDC_DATA) {
                return true;
            }
        }
        return false;
    }

    /**
     * 握手模式标志：升级模式下的设备无需握手，此处不再保存
     */
    public void setHandModeFlag(boolean flag) {
    }
}
