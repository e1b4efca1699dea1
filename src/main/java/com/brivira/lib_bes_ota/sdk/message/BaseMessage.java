package com.brivira.lib_bes_ota.sdk.message;

/**
 * 设备消息基类（DeviceListener 使用）
 */
public class BaseMessage {
}
