/*
 * Provides a lazily created, process-wide single instance that holds a main-thread Handler and an
 * update callback. The nested callback interface reports completion as a success flag and progress
 * as an integer.
 */
package com.brivira.lib_bes_ota.echo;

import android.os.Handler;
import android.os.Looper;

import com.brivira.lib_bes_ota.stargate2_ota.Stargate2OTAHelper;

public class EchoOTAHelper {
    private static volatile EchoOTAHelper  sInstance;

    private final Handler mHandler;
    private EchoOTAUpdateCallback mEchoOTAUpdateCallback;

    private EchoOTAHelper() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static EchoOTAHelper getInstance() {
        // Double-checked locking: the field is volatile, so a caller that skips the lock still
        // sees a fully constructed instance.
        if (sInstance == null) {
            synchronized (Stargate2OTAHelper.class) {
                if (sInstance == null) {
                    sInstance = new EchoOTAHelper();
                }
            }
        }
        return sInstance;
    }

    public void setUpdateProgressCallback(EchoOTAUpdateCallback callback) {
        mEchoOTAUpdateCallback = callback;
    }

    public interface EchoOTAUpdateCallback {
        void onUpdateComplete(boolean success);
        void onProgressUpdate(int process);
    }
}
