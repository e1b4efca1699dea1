/*
 * Looks up the Bluetooth adapter through BluetoothManager and returns null when the service or its
 * adapter is absent, which callers treat as having no Bluetooth.
 */
package com.brivira.lib_bes_ota.bessdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public class BtHeleper {

    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }
}
