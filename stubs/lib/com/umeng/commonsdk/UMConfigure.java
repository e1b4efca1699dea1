/*
 * Stand-in for UMeng's analytics SDK (com.umeng.umsdk:common), an outside statistics service: its served
 * classes fail bytecode verification under Robolectric and would report to UMeng's servers. This plain
 * stand-in takes the one call the app makes and reports nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + channel + " (stand-in: no statistics are sent)");
    }
}
