/*
 * Single-method callback that hands a received byte array to its implementer.
 */
package com.garnerel.ota_update.usblib.callback;

public interface IUsbCallback {
    void onDataReceive(byte[] cmd);
}
