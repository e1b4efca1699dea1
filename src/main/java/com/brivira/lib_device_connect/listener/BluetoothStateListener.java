package com.brivira.lib_device_connect.listener;

/**
 * 蓝牙开关状态回调
 */
public interface BluetoothStateListener {

    /**
     * @param isOn 蓝牙已打开为true，已关闭为false
     */
    void onBluetoothState(boolean isOn);
}
