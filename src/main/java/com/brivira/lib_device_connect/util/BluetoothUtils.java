/*
 * Static helpers around the default Bluetooth adapter; getBondedDevices never returns null.
 */
package com.brivira.lib_device_connect.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Collections;
import java.util.Set;

public class BluetoothUtils {

    /**
     * 获取蓝牙适配器
     *
     * @return 设备不支持蓝牙时为null
     */
    public static BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 获取已配对的设备
     */
    public static Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        Set<BluetoothDevice> devices = adapter == null ? null : adapter.getBondedDevices();
        // Both a missing adapter and a null set become Collections.emptySet(), which is immutable,
        // so callers must copy before adding.
        return devices == null ? Collections.emptySet() : devices;
    }

}
