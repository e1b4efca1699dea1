/*
 * Builds a broadcast PendingIntent for the given intent and request code, passing FLAG_IMMUTABLE
 * on Android 12 (API S) and later and no flags on earlier releases.
 */
package com.brivira.lib_device_connect.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class PendingIntentUtil {

    public static PendingIntent createPendingIntent(Context context, Intent intent, int requestCode) {
        // From Android 12 a PendingIntent must state its mutability explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    0);
        }
    }

}
