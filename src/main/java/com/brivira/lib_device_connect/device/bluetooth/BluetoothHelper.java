/*
 * Process-wide singleton that turns system Bluetooth broadcasts into callbacks: the adapter
 * switched fully on or off, and an ACL link to a device connected or disconnected. Nothing is
 * reported until registerReceiver has run; listeners may be set before or after, and each
 * broadcast reads the current one, so a replacement applies from the next event. It also checks
 * whether an address is connected at system level through the hidden isConnected method.
 */
package com.brivira.lib_device_connect.device.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.Utils;
import com.brivira.lib_device_connect.device.bluetooth.scanner.BluetoothClassicScanner;
import com.brivira.lib_device_connect.listener.BluetoothStateListener;
import com.brivira.lib_device_connect.listener.ConnectedListener;
import com.brivira.lib_device_connect.util.BluetoothUtils;
import com.brivira.lib_device_connect.util.LogUtils;

/**
 * 蓝牙开关与设备连接状态监听
 */
public class BluetoothHelper {

    private static volatile BluetoothHelper instance;

    private BluetoothStateListener bluetoothStateListener;
    private ConnectedListener<BluetoothDevice> connectedListener;
    /**
     * Makes registerReceiver idempotent; this class never clears it.
     */
    private boolean registered;

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Intermediate TURNING_ON and TURNING_OFF states are dropped, so the listener only
                // ever gets true for on or false for off.
                if (bluetoothStateListener != null
                        && (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF)) {
                    bluetoothStateListener.onBluetoothState(state == BluetoothAdapter.STATE_ON);
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)
                    || BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (connectedListener != null) {
                    // The flag is true only for ACL_CONNECTED; device is null if the broadcast
                    // lacks the extra.
                    connectedListener.onResult(device, BluetoothDevice.ACTION_ACL_CONNECTED.equals(action));
                }
            }
        }
    };

    private BluetoothHelper() {
    }

    public static BluetoothHelper getInstance() {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null) { instance = new BluetoothHelper(); }
            }
        }
        return instance;
    }

    /**
     * 注册蓝牙开关与ACL连接广播
     */
    public void registerReceiver() {
        if (registered) { return; }
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered on the application context, so delivery does not depend on any activity.
        Utils.getApp().registerReceiver(bluetoothReceiver, filter);
        registered = true;
    }

    public void setBluetoothStateListener(BluetoothStateListener listener) {
        this.bluetoothStateListener = listener;
    }

    public void setConnectedListener(ConnectedListener<BluetoothDevice> listener) {
        this.connectedListener = listener;
    }

    /**
     * 应用只列出已配对设备，扫描器不启动，无需保存
     */
    public void setBluetoothScanner(BluetoothClassicScanner scanner) {
    }

    /**
     * 设备是否已在系统层面连接
     */
    public boolean isBluetoothDeviceConnected(String address) {
        BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter();
        // The address must be an uppercase colon-separated MAC, e.g. 00:11:22:AA:BB:CC passes
        // while 00:11:22:aa:bb:cc returns false here.
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        // getRemoteDevice returns a handle for any valid address, paired or not.
        BluetoothDevice device = adapter.getRemoteDevice(address);
        try {
            //isConnected 为隐藏接口，反射调用
            return (boolean) BluetoothDevice.class.getMethod("isConnected").invoke(device);
        } catch (Exception e) {
            // Any reflection or invocation failure is logged and answered as not connected.
            LogUtils.e("读取蓝牙连接状态失败", e);
            return false;
        }
    }
}
