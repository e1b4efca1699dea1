package com.brivira.lib_device_connect.provider;

/**
 * 设备连接基类：打开、关闭、写入与一问一答的读取
 */
public abstract class BaseConnectProvider {

    /**
     * 连接状态，0 为已连接可通信
     */
    protected volatile int state = -1;

    /**
     * 打开连接
     *
     * @return 0 成功，其他为失败
     */
    public abstract int open();

    /**
     * 关闭连接，可重复调用
     */
    public abstract void close();

    /**
     * 写入数据
     *
     * @return 写入的字节数，负数为失败
     */
    public abstract int write(byte[] data);

    /**
     * 写入 send 后读取一次回复到 recv
     *
     * @return 读到的字节数，-1 为超时，其他负数为错误
     */
    public abstract int read(byte[] send, byte[] recv, int timeout);

    /**
     * 单次收包的最大字节数
     */
    public abstract int maxPacket();

    public int getState() {
        return state;
    }
}
