// Replaces XXPermissions' OnPermissionCallback (com.hjq.permissions, not on Maven Central): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** the permissions that are granted; allGranted when none was refused */
    void onGranted(List<String> permissions, boolean allGranted);

    /** the refused permissions; doNotAskAgain when Android will no longer ask for one of them */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) { }
}
