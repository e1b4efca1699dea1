/*
 * Wraps a USB OTA utility in a process-wide singleton and passes its callbacks on to two listener
 * interfaces that callers register through setters. init must run first: it builds the utility
 * with an inline callback and hands it the device and connection. startUpdate and rescue then
 * drive the utility, and the callback methods share isUpdateStarted to decide when an update has
 * begun. A separate path, firmwareWriting, writes a local file through an Odt_api on a background
 * thread and reports to the same update listener.
 */
package com.brivira.lib_bes_ota.stargate2_ota;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.util.Log;

import com.garnerel.ota_update.USBOtaUtil;
import com.garnerel.ota_update.spv40Odt.Odt_api;
import com.brivira.lib_bes_ota.bessdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Stargate2OTAHelper {
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    private static volatile Stargate2OTAHelper sInstance;

    private Odt_api mOdtApi = null;

    private VidPidCallback mVidPidCallback;
    private Stargate2OTAUpdateCallback mStargate2OTAUpdateCallback;

    private USBOtaUtil mUSBOtaUtil = null;
    private UsbDeviceConnection mConnection;
    private UsbDevice mUsbDevice;
    /**
     * Set by the first 0% progress and cleared on completion, connect, disconnect or rescue, so
     * onUpdateStart fires at most once per run.
     */
    private volatile boolean isUpdateStarted = false;

    private Stargate2OTAHelper() {
    }

    public static Stargate2OTAHelper getInstance() {
        if (sInstance == null) {
            synchronized (Stargate2OTAHelper.class) {
                if (sInstance == null) {
                    sInstance = new Stargate2OTAHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each call replaces the previous utility. Listeners are read when a callback fires, so the
     * setters may be called before or after init.
     */
    public void init(Context context, UsbDevice device, UsbDeviceConnection connection) {
        mUSBOtaUtil = new USBOtaUtil(context, new USBOtaUtil.OtaCallback() {
            @Override
            public void onProgressUpdate(int progress) {
                Log.d("星闪2固件生i进度", progress + " %");
                // Progress is forwarded before the start check, so on a first 0% the listener gets
                // onProgressUpdate(0) and then onUpdateStart.
                if (mStargate2OTAUpdateCallback != null) {
                    mStargate2OTAUpdateCallback.onProgressUpdate(progress);
                }

                // A first progress of 0 marks the start of the update
                if (progress == 0 && !isUpdateStarted && mStargate2OTAUpdateCallback != null) {
                    isUpdateStarted = true;
                    mStargate2OTAUpdateCallback.onUpdateStart();
                }
            }

            @Override
            public void onOtaCompleted(boolean success, String message) {
                Log.d("星闪2固件 升级状态", success + " " + message);
                if (mStargate2OTAUpdateCallback != null) {
                    mStargate2OTAUpdateCallback.onUpdateComplete(success);
                }
                isUpdateStarted = false;
            }

            @Override
            public void onDeviceConnected(int deviceType, int initDeviceType) {
                Log.d("固件", "onDeviceConnected  deviceType " + deviceType + " initDeviceType " + initDeviceType);
                isUpdateStarted = false;
            }

            @Override
            public void onDeviceDisconnected() {
                isUpdateStarted = false;
            }

            @Override
            public void onRescue(String pid, String vid) {
                isUpdateStarted = false;
                // The utility reports pid first, but the listener receives them as vid, pid.
                if (mVidPidCallback != null) {
                    mVidPidCallback.onVidPid(vid, pid);
                }
                Log.d("固件", "变砖了  pid " + pid + " vid " + vid);
            }
        });
        // Connects right away with the given device, so init alone is enough before startUpdate or
        // rescue.
        handleUsbConnected(device, connection);

    }

    public void handleUsbConnected(UsbDevice usbDevice, UsbDeviceConnection connection) {
        // Does nothing until init has created the utility.
        if (mUSBOtaUtil != null) {
            mUSBOtaUtil.handleUsbConnected(usbDevice, connection, 1);
            Log.d("固件", "handleUsbConnected");
        }
    }

    public void startUpdate(String otaUrl, String firmwareVerificationCode) {
        // If init has not run or the utility is not connected, the request is dropped and no
        // callback fires.
        if (mUSBOtaUtil != null && mUSBOtaUtil.isConnected()) {
            Log.d("固件", "开始升级 startFirmwareUpgrade  otaUrl " + otaUrl + " firmwareVerificationCode " + firmwareVerificationCode);
            mUSBOtaUtil.startFirmwareUpgrade(otaUrl, firmwareVerificationCode);
        }
    }

    public void rescue(String otaUrl, String firmwareVerificationCode) {
        if (mUSBOtaUtil != null && mUSBOtaUtil.isConnected()) {
            Log.d("固件", "变砖升级 rescue  otaUrl " + otaUrl + " firmwareVerificationCode " + firmwareVerificationCode);
            mUSBOtaUtil.rescue(otaUrl, firmwareVerificationCode);
        }
    }



    public void cleanup() {
        if (mUSBOtaUtil != null) {
            mUSBOtaUtil.cleanup();
        }

    }


    /**
     * Returns -1 when no Odt_api is set, otherwise the value from toUpdateState.
     */
    public int changeUpdateState() {
        if (mOdtApi != null) {
            return mOdtApi.toUpdateState();
        }
        return -1;
    }

    public void startShakingHands() {
        if (mOdtApi != null) {
            mOdtApi.startShakingHands();
        }
    }

    /**
     * The write runs on a new thread, so the completion callback arrives on that thread. A result
     * of 0 or more counts as success: 0 gives onUpdateComplete(true), -1 gives false.
     */
    public void firmwareWriting(String fileUri) {
        File file = new File(fileUri);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = mOdtApi.firmwareWriting(convertFileToInputStream(file));
                if (mStargate2OTAUpdateCallback != null) {
                    mStargate2OTAUpdateCallback.onUpdateComplete(result>= 0);
                }
                LogUtils.d("星闪2固件升级结果", result + "");
            }
        }).start();
    }


    /**
     * Returns null if the file cannot be opened, because the exception is only printed.
     */
    private InputStream convertFileToInputStream(File file) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    public void setUpdateProgressCallback(Stargate2OTAUpdateCallback updateProgressCallback) {
        mStargate2OTAUpdateCallback = updateProgressCallback;
    }

    public void setVidPidCallback(VidPidCallback vidPidCallback) {
        mVidPidCallback = vidPidCallback;
    }

    public interface VidPidCallback {
        void onVidPid(String vid, String pid);
    }

    public interface Stargate2OTAUpdateCallback {

        void onProgressUpdate(int progress);

        void onUpdateStart();

        void onUpdateComplete(boolean success);
    }
}
