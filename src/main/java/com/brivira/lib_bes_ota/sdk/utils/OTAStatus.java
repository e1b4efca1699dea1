package com.brivira.lib_bes_ota.sdk.utils;

/**
 * 升级状态
 */
public enum OTAStatus {
    //开始传输固件
    STATUS_STARTED
}
