/*
 * Decides whether a scan may start: checkConditions first needs an enabled adapter, then the
 * runtime permissions that the device's SDK level requires.
 */
package com.brivira.lib_bes_ota.bessdk.scan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 扫描前检查：蓝牙已打开，且已授予扫描所需权限
 */
public class BtPermission {
    private final Context mContext;

    public BtPermission(Context context) {
        mContext = context;
    }

    public boolean checkConditions() {
        BluetoothAdapter adapter = BtHeleper.getBluetoothAdapter(mContext);
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        // From API 31 (S), scanning and connecting have their own permissions, and both must be
        // granted; earlier versions need fine location for scan results.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return granted(Manifest.permission.BLUETOOTH_SCAN) && granted(Manifest.permission.BLUETOOTH_CONNECT);
        }
        return granted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean granted(String permission) {
        return mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
