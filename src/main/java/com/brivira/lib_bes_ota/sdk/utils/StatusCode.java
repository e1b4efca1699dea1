package com.brivira.lib_bes_ota.sdk.utils;

/**
 * 设备读写结果（DeviceListener 使用）
 */
public enum StatusCode {
}
