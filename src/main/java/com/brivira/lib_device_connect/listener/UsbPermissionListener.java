package com.brivira.lib_device_connect.listener;

import android.hardware.usb.UsbDevice;

/**
 * USB权限申请回调，按需重写
 */
public interface UsbPermissionListener {

    /**
     * 申请时已有权限
     */
    default void onGranted(UsbDevice usbDevice) {
    }

    /**
     * 权限结果：已有或刚授予为true，被拒绝为false
     */
    default void onGranted(UsbDevice usbDevice, boolean isGranted) {
    }

    /**
     * 用户在弹窗中授予了权限
     */
    default void onGrantedSuccess(UsbDevice usbDevice) {
    }

    /**
     * 用户拒绝了权限
     */
    default void onDenied(UsbDevice usbDevice) {
    }
}
