/*
 * Classic Bluetooth serial link: open connects an RFCOMM socket to the SPP UUID and exposes its
 * streams, write sends and flushes whole buffers, and read only sends, since replies come from the
 * input stream on the caller's reader thread. An open failure closes everything, leaving state -1,
 * and returns -1.
 */
package com.brivira.lib_device_connect.provider;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.brivira.lib_device_connect.util.LogUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 经典蓝牙SPP连接（RFCOMM）
 */
public class BluetoothConnectProvider extends BaseIoConnectProvider {

    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;

    public BluetoothConnectProvider(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public int open() {
        if (device == null) {
            return -1;
        }
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // connect blocks the calling thread until the link is up or fails.
            socket.connect();
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            state = 0;
            return 0;
        } catch (IOException | SecurityException e) {
            LogUtils.e("SPP连接失败", e);
            close();
            return -1;
        }
    }

    @Override
    public void close() {
        // State drops first so writes fail with -1 while the socket closes.
        state = -1;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                LogUtils.e("SPP关闭异常", e);
            }
        }
        socket = null;
        outputStream = null;
        inputStream = null;
    }

    @Override
    public int write(byte[] data) {
        OutputStream out = outputStream;
        if (state != 0 || out == null) {
            return -1;
        }
        try {
            out.write(data);
            out.flush();
            // The full length is reported because OutputStream.write either sends all bytes or
            // throws.
            return data.length;
        } catch (IOException e) {
            LogUtils.e("SPP写入失败", e);
            return -1;
        }
    }

    /**
     * 输入流归读线程所有，这里只写入，回复由读线程收取
     */
    @Override
    public int read(byte[] send, byte[] recv, int timeout) {
        return write(send);
    }

    @Override
    public int maxPacket() {
        // Fixed value, independent of the socket.
        return 128;
    }
}
