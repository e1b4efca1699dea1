/*
 * Contract turning a BLE scan record into string key/value pairs.
 */
package com.brivira.lib_bes_ota.sdk.scan;

import android.bluetooth.le.ScanRecord;

import java.util.Map;

public interface BleBroadCastParser {
    Map<String, String> parseBleScanRecordData(ScanRecord record);
}
