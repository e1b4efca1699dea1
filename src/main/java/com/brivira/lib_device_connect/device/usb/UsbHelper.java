/*
 * Process-wide singleton over UsbManager that lists attached devices, forwards attach and detach
 * broadcasts, and runs the permission flow. Broadcasts reach listeners only after
 * registerReceiver. requestPermission keeps the listener and the requested device in fields; the
 * later permission broadcast reports to that stored listener and falls back to the stored device
 * when the broadcast carries none.
 */
package com.brivira.lib_device_connect.device.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.blankj.utilcode.util.Utils;
import com.brivira.lib_device_connect.listener.UsbPermissionListener;
import com.brivira.lib_device_connect.listener.UsbPlugListener;
import com.brivira.lib_device_connect.util.LogUtils;
import com.brivira.lib_device_connect.util.PendingIntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * USB设备列表、插拔监听与权限申请
 */
public class UsbHelper {

    /**
     * The request intent is limited to this package, and the receiver filters on the same action.
     */
    public static final String ACTION_USB_PERMISSION = "com.brivira.lib_device_connect.USB_PERMISSION";

    private static volatile UsbHelper instance;

    private final Context context = Utils.getApp();
    private final UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    private UsbPlugListener usbPlugListener;
    private UsbPermissionListener usbPermissionListener;
    //正在申请权限的设备（系统回传的广播可能不带设备）
    private UsbDevice requestingDevice;
    private boolean registered;

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                if (usbPlugListener != null) { usbPlugListener.onAttached(device); }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (usbPlugListener != null) { usbPlugListener.onDetached(device); }
            } else if (ACTION_USB_PERMISSION.equals(action)) {
                if (device == null) { device = requestingDevice; }
                // Granted if either source says so, e.g. a missing extra (false) with
                // hasPermission true still yields true.
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                        || (device != null && usbManager.hasPermission(device));
                LogUtils.i("USB权限结果: " + granted);
                // Local copy so every call below goes to one listener even if the field is
                // replaced meanwhile.
                UsbPermissionListener listener = usbPermissionListener;
                if (listener == null) { return; }
                if (granted) {
                    listener.onGrantedSuccess(device);
                } else {
                    listener.onDenied(device);
                }
                // Every broadcast result fires the split callback first, then onGranted(device,
                // granted).
                listener.onGranted(device, granted);
            }
        }
    };

    private UsbHelper() {
    }

    public static UsbHelper getInstance() {
        if (instance == null) {
            synchronized (UsbHelper.class) {
                if (instance == null) { instance = new UsbHelper(); }
            }
        }
        return instance;
    }

    /**
     * 当前连接的USB设备
     */
    public static List<UsbDevice> getDeviceList() {
        // A fresh copy on each call, empty when nothing is attached; changing it does not affect
        // the manager.
        return new ArrayList<>(getInstance().usbManager.getDeviceList().values());
    }

    /**
     * 注册插拔与权限广播
     */
    public void registerReceiver() {
        if (registered) { return; }
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(ACTION_USB_PERMISSION);
        context.registerReceiver(usbReceiver, filter);
        registered = true;
    }

    public void unregisterReceiver() {
        // Skipped when not registered, since unregistering an unknown receiver throws
        // IllegalArgumentException.
        if (!registered) { return; }
        context.unregisterReceiver(usbReceiver);
        registered = false;
    }

    public void setUsbPlugListener(UsbPlugListener listener) {
        this.usbPlugListener = listener;
    }

    /**
     * 申请权限：已有权限直接回调，否则弹出系统授权框，结果经广播回调
     */
    public void requestPermission(UsbDevice device, UsbPermissionListener listener) {
        // Stored before the null check, so even a null device replaces the listener used by later
        // broadcasts.
        this.usbPermissionListener = listener;
        if (device == null) { return; }
        // Already permitted: both onGranted callbacks fire synchronously, with no broadcast and no
        // onGrantedSuccess.
        if (usbManager.hasPermission(device)) {
            if (listener != null) {
                listener.onGranted(device);
                listener.onGranted(device, true);
            }
            return;
        }
        // A second request before the first answer overwrites this device.
        requestingDevice = device;
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        usbManager.requestPermission(device, PendingIntentUtil.createPendingIntent(context, intent, 0));
    }

    /**
     * 沿用上一次的回调重新申请
     */
    public void requestPermission(UsbDevice device) {
        // With no listener ever set, results are only logged.
        requestPermission(device, usbPermissionListener);
    }
}
