/*
 * Mutable record for one device: name, classic SPP address, BLE address, preferred protocol and
 * signal strength, with plain getters and setters that accept any value, including null.
 */
package com.brivira.lib_bes_ota.sdk.device;

import com.brivira.lib_bes_ota.sdk.utils.DeviceProtocol;

/**
 * 设备信息
 */
public class HmDevice {
    private String deviceName;
    private String deviceMAC;//经典蓝牙地址（SPP）
    private String bleAddress;//BLE 地址
    /**
     * Null until set; nothing here checks it against which address is filled.
     */
    private DeviceProtocol preferredProtocol;
    /**
     * Defaults to 0 until setRssi runs; no unit or range is enforced.
     */
    private int rssi;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMAC() {
        return deviceMAC;
    }

    public void setDeviceMAC(String deviceMAC) {
        this.deviceMAC = deviceMAC;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public DeviceProtocol getPreferredProtocol() {
        return preferredProtocol;
    }

    public void setPreferredProtocol(DeviceProtocol preferredProtocol) {
        this.preferredProtocol = preferredProtocol;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
