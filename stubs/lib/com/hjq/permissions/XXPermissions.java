// Replaces XXPermissions (com.hjq.permissions, not on Maven Central): asks Android for runtime permissions
// through the activity's ActivityResultRegistry and reports granted/denied to the callback. A permission that
// the running Android does not have yet (BLUETOOTH_* before 12, READ_MEDIA_IMAGES before 13) counts as granted.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class XXPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) { this.context = context; }

    public static XXPermissions with(Context context) { return new XXPermissions(context); }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("XXPermissions#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
                    boolean doNotAskAgain = false;
                    for (String p : permissions) {
                        if (isGranted(activity, p)) granted.add(p);
                        else {
                            denied.add(p);
                            doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                        }
                    }
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                    if (!denied.isEmpty()) callback.onDenied(denied, doNotAskAgain);
                }));
        launcher.get().launch(permissions.toArray(new String[0]));
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (Build.VERSION.SDK_INT < sinceSdk(p)) continue;
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean isGranted(Context context, String[]... permissions) {
        for (String[] group : permissions) if (!isGranted(context, group)) return false;
        return true;
    }

    /** opens this app's page in the system settings, where the user can grant what was refused */
    public static void startPermissionActivity(Activity activity, String... permissions) {
        // This stub ignores the permissions argument and always opens the app's details page,
        // while XXPermissions uses the given permissions to choose which settings page to open.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        startPermissionActivity(activity, permissions.toArray(new String[0]));
    }

    private static int sinceSdk(String permission) {
        if (permission.equals(Permission.READ_MEDIA_IMAGES)) return 33;
        if (permission.equals(Permission.BLUETOOTH_CONNECT) || permission.equals(Permission.BLUETOOTH_SCAN)) return 31;
        return 0;
    }
}
