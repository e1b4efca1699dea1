package com.brivira.lib_device_connect.device.bluetooth.scanner;

/**
 * 经典蓝牙扫描器。应用只列出已配对设备，不启动扫描
 */
public class BluetoothClassicScanner {
}
