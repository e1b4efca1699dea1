/*
 * The two transports a device may use: classic SPP or BLE.
 */
package com.brivira.lib_bes_ota.sdk.utils;

/**
 * 设备连接协议
 */
public enum DeviceProtocol {
    PROTOCOL_SPP,
    PROTOCOL_BLE
}
