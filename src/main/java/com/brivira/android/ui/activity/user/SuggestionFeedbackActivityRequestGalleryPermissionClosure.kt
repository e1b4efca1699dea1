/*
 * Handles the outcome of the gallery permission request for the feedback screen. In both outcomes
 * it first dismisses the explanatory popup held in the shared AtomicReference, if one is set. On
 * grant it opens the photo picker. On denial it records the refusal in the cache and shows a tip
 * dialog whose action opens the system permission settings for the denied permissions.
 */
package com.brivira.android.ui.activity.user

import com.blankj.utilcode.util.StringUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.BasePopupView
import com.brivira.android.R
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.widget.dialog.DialogHelper
import java.util.concurrent.atomic.AtomicReference

class SuggestionFeedbackActivityRequestGalleryPermissionClosure internal constructor(
    private val permissionDescriptionDialog: AtomicReference<BasePopupView?>,
    private val activity: SuggestionFeedbackActivity
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // The reference may still be empty, so the dismiss is skipped when no popup was stored.
        permissionDescriptionDialog.get()?.dismiss()
        activity.openPhoto()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        permissionDescriptionDialog.get()?.dismiss()
        // Storing the denial lets other code read it back from CacheUtil later.
        CacheUtil.setGalleryPermissionDenied(true)
        DialogHelper.showTipDialog(
            StringUtils.getString(R.string.kind_tips),
            StringUtils.getString(R.string.camera_permission_tips1)
        ) { XXPermissions.startPermissionActivity(activity, permissions) }
    }
}
