package com.brivira.lib_device_connect.listener;

/**
 * 设备连接状态回调
 */
public interface ConnectedListener<T> {

    /**
     * @param t         设备
     * @param connected 已连接为true，已断开为false
     */
    void onResult(T t, boolean connected);
}
