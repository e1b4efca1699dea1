/*
 * Owns one RFCOMM socket to the configured device and exposes its input stream and a write that
 * flushes each call. connect opens the socket and records it as the current link, and close
 * releases it. getDeviceConnectState answers from that recorded link, so it reports connected only
 * for a link opened through connect and not yet closed. BesOtaService opens the link on its setup
 * thread, reads getInputStream on a separate reader thread and writes frames from whichever thread
 * runs the exchange.
 */
package com.brivira.lib_bes_ota.bessdk.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.brivira.lib_bes_ota.bessdk.BesSdkConstants;
import com.brivira.lib_bes_ota.bessdk.scan.BtHeleper;
import com.brivira.lib_bes_ota.bessdk.service.base.BesServiceConfig;
import com.brivira.lib_bes_ota.sdk.device.HmDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * SPP 链路：向配置中设备的 MAC 打开一条自己的 RFCOMM 连接（SPP UUID），升级数据在这条连接上收发
 */
public class BTService {
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    //当前打开的链路
    private static volatile BTService sCurrent;

    private final String mAddress;
    private final BluetoothSocket mSocket;
    private final InputStream mInputStream;
    private final OutputStream mOutputStream;

    private BTService(String address, BluetoothSocket socket) throws IOException {
        mAddress = address;
        mSocket = socket;
        mInputStream = socket.getInputStream();
        mOutputStream = socket.getOutputStream();
    }

    /**
     * 配置中的设备是否已有打开的链路
     */
    public static BesSdkConstants.BesConnectState getDeviceConnectState(Context context, BesServiceConfig config) {
        BTService link = sCurrent;
        HmDevice device = config.getDevice();
        // The MAC is compared as an exact string, so the configured MAC must be written in the
        // same form the link stored.
        if (link != null && device != null && link.mAddress.equals(device.getDeviceMAC()) && link.mSocket.isConnected()) {
            return BesSdkConstants.BesConnectState.BES_CONNECT;
        }
        return BesSdkConstants.BesConnectState.BES_NO_CONNECT;
    }

    /**
     * 打开到设备的 SPP 连接（阻塞，需在工作线程调用）
     */
    public static BTService connect(Context context, BesServiceConfig config) throws IOException {
        HmDevice device = config.getDevice();
        BluetoothAdapter adapter = BtHeleper.getBluetoothAdapter(context);
        // A missing device, MAC or adapter is reported as an IOException, so callers handle it
        // like a failed connection.
        if (device == null || device.getDeviceMAC() == null || adapter == null) {
            throw new IOException("no device to connect");
        }
        BluetoothSocket socket = null;
        try {
            socket = adapter.getRemoteDevice(device.getDeviceMAC()).createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            sCurrent = new BTService(device.getDeviceMAC(), socket);
            return sCurrent;
        } catch (IOException | RuntimeException e) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    public InputStream getInputStream() {
        return mInputStream;
    }

    /**
     * Flushes each frame so it leaves before the caller starts waiting for the reply.
     */
    public void write(byte[] data) throws IOException {
        mOutputStream.write(data);
        mOutputStream.flush();
    }

    public void close() {
        // Clears the current link only if it is this one, so closing an older link cannot hide a
        // newer one.
        if (sCurrent == this) {
            sCurrent = null;
        }
        try {
            mSocket.close();
        } catch (IOException ignored) {
        }
    }
}
