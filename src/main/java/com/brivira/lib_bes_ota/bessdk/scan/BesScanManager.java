/*
 * Finds nearby Bluetooth devices and reports each one to a single ScanListener as an HmDevice
 * carrying a name, an address and RSSI. startScan stores the listener and registers the discovery
 * receiver. It reports already-connected profile devices, starts classic discovery and, for BLE,
 * starts an LE scan after a two-second delay. A Timer then restarts the LE scan every two seconds
 * until the named-result counter reaches three. mCallBack, curDeviceProtocol, mLeScanner and
 * mBluetoothAdapter are shared by the receiver, the scan callbacks, the delayed thread and the
 * timer. stopScan undoes the scans, the receiver and the timer, and clears the adapter reference.
 */
package com.brivira.lib_bes_ota.bessdk.scan;

import static android.content.ContentValues.TAG;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.util.Log;

import com.brivira.lib_bes_ota.sdk.device.HmDevice;
import com.brivira.lib_bes_ota.sdk.scan.BleBroadCastParser;
import com.brivira.lib_bes_ota.sdk.scan.ScanFilter;
import com.brivira.lib_bes_ota.sdk.scan.ScanManager;
import com.brivira.lib_bes_ota.sdk.utils.DeviceProtocol;

import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BesScanManager implements ScanManager {
    private BluetoothLeScanner mLeScanner;

    private Context mContext;
    /**
     * mBluetoothAdapter drives discovery and LE scanning and is cleared by stopScan;
     * bluetoothAdapter is filled lazily in getConnectBt and used only for profile queries.
     */
    private BluetoothAdapter mBluetoothAdapter, bluetoothAdapter;
    private ScanListener mCallBack;
    private DeviceProtocol curDeviceProtocol;
    private TimerTask task;
    private Timer timer;

    /**
     * Counts named BLE scan results, repeats of the same device included, so the timer can stop
     * restarting the scan; reset in startTimer.
     */
    private int searchDevices = 0;//搜索的设备个数
    private boolean mReceiverRegistered = false;
    /**
     * Handles classic discovery results; which device types are accepted depends on
     * curDeviceProtocol set by the last startScan.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                //找到设备
                case BluetoothDevice.ACTION_FOUND: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    Log.i(TAG, "onScanResult spp: --------" + device + device.getName());
                    // Devices that report no name are dropped without a callback.
                    if (null != device.getName()) {
                        HmDevice hmDevice = new HmDevice();
                        hmDevice.setDeviceName(device.getName());
                        // The type checks are bit tests, so a dual-mode device, type 3, has both
                        // the LE bit 2 and the classic bit 1 and passes either branch; any device
                        // that does not match the current protocol returns without a report.
                        if (curDeviceProtocol == DeviceProtocol.PROTOCOL_BLE && (device.getType() & BluetoothDevice.DEVICE_TYPE_LE) != 0) {
                            hmDevice.setPreferredProtocol(DeviceProtocol.PROTOCOL_BLE);
                            hmDevice.setBleAddress(device.getAddress());
                        } else if (curDeviceProtocol == DeviceProtocol.PROTOCOL_SPP && (device.getType() & BluetoothDevice.DEVICE_TYPE_CLASSIC) != 0) {
                            hmDevice.setPreferredProtocol(DeviceProtocol.PROTOCOL_SPP);
                            hmDevice.setDeviceMAC(device.getAddress());
                        } else {
                            return;
                        }
                        // If the intent carries no RSSI extra, -100 is reported.
                        short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) -100);
                        hmDevice.setRssi(rssi);

                        if (mCallBack != null) {
                            mCallBack.onScanResult(hmDevice);
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * Receives the profile proxy requested in getConnectBtDetails and reports its connected
     * devices, but only while the current protocol is SPP; unlike the receiver, it does not skip
     * devices with a null name.
     */
    private BluetoothProfile.ServiceListener mProfileListener = new BluetoothProfile.ServiceListener() {
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            List<BluetoothDevice> devices = proxy.getConnectedDevices();
            if (devices != null && devices.size() > 0) {
                if (curDeviceProtocol == DeviceProtocol.PROTOCOL_SPP) {
                    for (BluetoothDevice device : devices) {
                        HmDevice hmDevice = new HmDevice();
                        hmDevice.setDeviceName(device.getName());
                        hmDevice.setPreferredProtocol(DeviceProtocol.PROTOCOL_SPP);
                        hmDevice.setDeviceMAC(device.getAddress());
                        if (mCallBack != null) {
                            mCallBack.onScanResult(hmDevice);
                        }
                    }
                }
            }
        }

        public void onServiceDisconnected(int profile) {
        }
    };


    public BesScanManager(Context context) {
        mContext = context;
        // Registering here means the receiver is live from construction, before any startScan
        // call.
        mBluetoothAdapter = BtHeleper.getBluetoothAdapter(context);
        initReceiver();
    }

    /**
     * 初始化广播接收器
     */
    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        // mReceiverRegistered tracks this registration so stopScan unregisters only once and
        // startScan re-registers after a stop.
        mContext.registerReceiver(mReceiver, intentFilter);
        mReceiverRegistered = true;
    }

    /**
     * Relies on bluetoothAdapter already being set; the callers evaluate getConnectBt() as the
     * argument first, which fills it.
     */
    private void getConnectBtDetails(int type) {
        bluetoothAdapter.getProfileProxy(mContext, mProfileListener, type);
    }


    /**
     * Returns BluetoothProfile.STATE_CONNECTED if A2DP, headset or health is connected, checked in
     * that order, otherwise -1; callers pass this value on as the profile id for getProfileProxy.
     */
    private int getConnectBt() {
        if (null == bluetoothAdapter) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        int a2dpState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
        int headSetState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);//获取蓝牙耳机连接状态
        int healthState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
        if (BluetoothProfile.STATE_CONNECTED == a2dpState) {
            return a2dpState;
        } else if (BluetoothProfile.STATE_CONNECTED == headSetState) {
            return headSetState;
        } else if (BluetoothProfile.STATE_CONNECTED == healthState) {
            return healthState;
        }
        return -1;
    }

    @Override
    public void startScan(Collection<DeviceProtocol> allowedProtocols, ScanListener callBack, ScanFilter requiredAttributes, BleBroadCastParser broadcastParser) {
        if (allowedProtocols.contains(DeviceProtocol.PROTOCOL_BLE)) {

        }
        if (allowedProtocols.contains(DeviceProtocol.PROTOCOL_SPP)) {

        }
    }

    @Override
    public void startScan(Collection<DeviceProtocol> allowedProtocols, ScanListener callBack, ScanFilter requiredAttributes) {

        // A null listener returns before anything is stored or started.
        if (null == callBack) return;
        mCallBack = callBack;
        if (!mReceiverRegistered) {
            initReceiver();
        }
        // Needed because stopScan clears mBluetoothAdapter, so a later startScan must fetch it
        // again.
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BtHeleper.getBluetoothAdapter(mContext);
        }
        if (mLeScanner != null) {
            mLeScanner = null;
        }
        BtPermission btPermission = new BtPermission(mContext);
        // Returns without scanning when BtPermission reports unmet conditions; no listener
        // callback is made in that case.
        if (!btPermission.checkConditions()) return;//检查权限
        if (mCallBack == null) return;


        // BLE takes precedence: if both protocols are allowed, only the BLE branch runs.
        if (allowedProtocols.contains(DeviceProtocol.PROTOCOL_BLE)) {
            curDeviceProtocol = DeviceProtocol.PROTOCOL_BLE;
            getConnectBtDetails(getConnectBt());//获取已连接设备
            // Classic discovery runs first; the receiver then reports only devices with the LE
            // type bit, because curDeviceProtocol is BLE.
            mBluetoothAdapter.startDiscovery();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs on a separate thread so the two-second wait does not block the
                        // caller. If stopScan runs during the wait, mBluetoothAdapter is null and
                        // the check below starts neither the timer nor the scan.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (mBluetoothAdapter != null) {
                        // The timer starts before the scan, so its first restart check falls about
                        // five seconds after startScan: two seconds here plus the timer's
                        // three-second delay.
                        startTimer();
                        mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                        if (mLeScanner != null) {
                            // Aggressive, all-matches settings over every supported PHY, including
                            // non-legacy (extended) advertisements, so the same device can be
                            // reported many times.
                            ScanSettings settings = new ScanSettings.Builder()
                                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                    .setLegacy(false)
                                    .setPhy(ScanSettings.PHY_LE_ALL_SUPPORTED)
                                    .setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT)
                                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                                    .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                                    .build();
                            // A null filter list means every advertisement reaches
                            // mLeScanCallBack.
                            mLeScanner.startScan(null, settings, mLeScanCallBack);

                        } else {
                            // With no LE scanner available, the system Bluetooth settings screen
                            // is opened from this background thread using the stored context.
                            Intent intent1 = new Intent();
                            intent1.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                            mContext.startActivity(intent1);
                        }
                    }
                }
            }).start();
        } else if (allowedProtocols.contains(DeviceProtocol.PROTOCOL_SPP)) {
            curDeviceProtocol = DeviceProtocol.PROTOCOL_SPP;
            getConnectBtDetails(getConnectBt());
            // SPP uses classic discovery only; the receiver keeps devices with the classic type
            // bit, and the profile listener adds connected devices.
            mBluetoothAdapter.startDiscovery();
        }

    }

    private ScanCallback mLeScanCallBack = new ScanCallback() {

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.i(TAG, "onScanFailed: -----" + errorCode);
            if (mCallBack != null) {
                // The numeric Android error code is passed on as a string.
                mCallBack.onScanFailed("" + errorCode);
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Log.i(TAG, "onScanResult ble: --------" + result.getDevice() + result.getDevice().getName());
            HmDevice device = new HmDevice();
            // Only named results are counted and reported, so unnamed advertisers never advance
            // the timer's counter.
            if (null != result.getDevice().getName()) {
                searchDevices++;
                device.setDeviceName(result.getDevice().getName());
                device.setPreferredProtocol(DeviceProtocol.PROTOCOL_BLE);
                device.setBleAddress(result.getDevice().getAddress());
                device.setRssi(result.getRssi());
                if (mCallBack != null) {
                    mCallBack.onScanResult(device);
                }
            }
        }
    };


    @Override
    public void stopScan(Collection<DeviceProtocol> allowedProtocols) {
        // The LE scan is stopped only when BLE is in the collection, but discovery, the receiver
        // and the timer are torn down regardless.
        if (allowedProtocols.contains(DeviceProtocol.PROTOCOL_BLE)) {
            if (mLeScanner != null) {
                mLeScanner.stopScan(mLeScanCallBack);
                mLeScanner = null;
            }
        }
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        // Clearing the adapter forces startScan to fetch it again and makes a pending delayed
        // start skip scanning.
        mBluetoothAdapter = null;
        if (mReceiverRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    @Override
    public void stopAllScan() {

    }

    @Override
    public Collection<HmDevice> getDeviceList() {
        return null;
    }

    @Override
    public boolean isScanInProgress(DeviceProtocol protocol) {
        return false;
    }


    /**
     * 启动定时器
     */
    private void startTimer() {
        // Resets the counter so each startScan gets a fresh three-result threshold.
        searchDevices = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Restart the BLE scan until at least 3 named devices have been found
                if (searchDevices < 3) {
                    // Each tick stops and restarts the LE scan with low-latency settings only,
                    // dropping the other options used for the first scan.
                    mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                    if (mLeScanner != null) {
                        ScanSettings settings = new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .build();
                        mLeScanner.stopScan(mLeScanCallBack);
                        mLeScanner.startScan(null, settings, mLeScanCallBack);
                    }
                } else {
                    // Once three named results are in, the timer cancels itself; the running LE
                    // scan is left active until stopScan.
                    timer.cancel();
                    timer = null;
                }
            }
        };
        // First run after 3000 ms, then every 2000 ms; for example, with one result by the first
        // tick at 3 s and two more by 5 s, the 5 s tick cancels the timer.
        timer.schedule(task, 3000, 2000);
    }

}
