/*
 * Contract for scanning devices by protocol: scans start for a set of allowed protocols with a
 * listener and a filter, optionally with a BLE broadcast parser, and stop per protocol or all
 * together; results arrive through ScanListener and the collected devices can be read back.
 */
package com.brivira.lib_bes_ota.sdk.scan;

import com.brivira.lib_bes_ota.sdk.device.HmDevice;
import com.brivira.lib_bes_ota.sdk.utils.DeviceProtocol;

import java.util.Collection;

/**
 * 设备扫描
 */
public interface ScanManager {

    void startScan(Collection<DeviceProtocol> allowedProtocols, ScanListener callBack, ScanFilter requiredAttributes, BleBroadCastParser broadcastParser);

    void startScan(Collection<DeviceProtocol> allowedProtocols, ScanListener callBack, ScanFilter requiredAttributes);

    void stopScan(Collection<DeviceProtocol> allowedProtocols);

    void stopAllScan();

    Collection<HmDevice> getDeviceList();

    boolean isScanInProgress(DeviceProtocol protocol);

    interface ScanListener {
        void onScanResult(HmDevice device);

        void onScanFailed(String message);
    }
}
