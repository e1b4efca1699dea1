/*
 * Adds a volatile input stream, read by a thread outside the provider; it stays null until a
 * subclass assigns it.
 */
package com.brivira.lib_device_connect.provider;

import java.io.InputStream;

/**
 * 基于数据流的连接，输入流由调用方的读线程读取
 */
public abstract class BaseIoConnectProvider extends BaseConnectProvider {

    protected volatile InputStream inputStream;

    public InputStream getInputStream() {
        return inputStream;
    }
}
