/*
 * USB link over interface 0: open gets a device handle, force-claims the interface and picks the
 * first bulk or interrupt IN and OUT endpoints, and close releases them and may be repeated. write
 * is one bulk transfer on OUT; read writes a command and then collects one reply packet from IN
 * within a timeout. Both are synchronized on the provider, so a command and its reply are never
 * split by another write.
 */
package com.brivira.lib_device_connect.provider;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeoutException;

/**
 * USB连接：接口0的批量/中断 IN、OUT 端点
 */
public class UsbConnectProvider extends BaseConnectProvider {

    /**
     * Milliseconds allowed for each OUT transfer.
     */
    private static final int WRITE_TIMEOUT = 1000;

    private final UsbDevice device;
    private volatile UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;

    public UsbConnectProvider(UsbDevice device) {
        this.device = device;
    }

    /**
     * 原始连接，固件升级时交给升级代码使用
     */
    public UsbDeviceConnection getConnection() {
        return connection;
    }

    @Override
    public int open() {
        // open returns -1 without a device or interface, -2 when openDevice fails, -3 when
        // claiming fails, -4 when an endpoint direction is missing.
        if (device == null || device.getInterfaceCount() == 0) {
            return -1;
        }
        UsbManager usbManager = (UsbManager) Utils.getApp().getSystemService(Context.USB_SERVICE);
        connection = usbManager.openDevice(device);
        if (connection == null) {
            return -2;
        }
        usbInterface = device.getInterface(0);
        if (!connection.claimInterface(usbInterface, true)) {
            close();
            return -3;
        }
        // Control and isochronous endpoints are skipped; among several candidates the first in
        // each direction wins.
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK
                    && endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_INT) {
                continue;
            }
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                if (inEndpoint == null) { inEndpoint = endpoint; }
            } else if (outEndpoint == null) {
                outEndpoint = endpoint;
            }
        }
        if (inEndpoint == null || outEndpoint == null) {
            close();
            return -4;
        }
        state = 0;
        return 0;
    }

    @Override
    public void close() {
        // State drops first so write and read refuse calls while the connection is torn down.
        state = -1;
        UsbDeviceConnection conn = connection;
        if (conn != null) {
            if (usbInterface != null) {
                conn.releaseInterface(usbInterface);
            }
            conn.close();
        }
        connection = null;
        usbInterface = null;
        inEndpoint = null;
        outEndpoint = null;
    }

    @Override
    public synchronized int write(byte[] data) {
        UsbDeviceConnection conn = connection;
        if (state != 0 || conn == null) {
            return -2;
        }
        return conn.bulkTransfer(outEndpoint, data, data.length, WRITE_TIMEOUT);
    }

    /**
     * 写入命令后在 IN 端点收一包回复（Android 8.0 起用 UsbRequest，可设超时）
     */
    @Override
    public synchronized int read(byte[] send, byte[] recv, int timeout) {
        UsbDeviceConnection conn = connection;
        if (state != 0 || conn == null) {
            return -2;
        }
        // Below API 26 there is no timed requestWait, so a blocking bulkTransfer with the caller's
        // timeout reads the reply.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (write(send) < 0) { return -2; }
            return conn.bulkTransfer(inEndpoint, recv, recv.length, timeout);
        }
        // Results: bytes received, -1 on timeout, -2 when not open or the write fails, -3 when the
        // request cannot be set up or another request completes.
        UsbRequest request = new UsbRequest();
        if (!request.initialize(conn, inEndpoint)) {
            return -3;
        }
        try {
            if (write(send) < 0) {
                return -2;
            }
            ByteBuffer buffer = ByteBuffer.wrap(recv);
            if (!request.queue(buffer)) {
                return -3;
            }
            try {
                // position() counts the bytes the request filled, e.g. a 64-byte reply leaves 64.
                return conn.requestWait(timeout) == request ? buffer.position() : -3;
            } catch (TimeoutException e) {
                // Cancelling keeps the pending request from completing into recv after this
                // returns.
                request.cancel();
                return -1;
            }
        } finally {
            request.close();
        }
    }

    @Override
    public int maxPacket() {
        UsbEndpoint endpoint = inEndpoint;
        // 0 before open or after close.
        return endpoint == null ? 0 : endpoint.getMaxPacketSize();
    }
}
