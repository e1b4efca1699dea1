/*
 * Shows app-wide popups on whichever activity ActivityUtils reports as top, using XPopup to host a
 * GeneralTipsDialog for plain tips, update notes and confirm-only prompts, and a
 * PermissionDescriptionDialog for permission notes. Each of the three tip kinds keeps its own
 * BasePopupView in this singleton, and a new request of that kind is dropped while the stored
 * popup reports isShow. The stored reference is cleared in the confirm listener. Texts and
 * listeners are set on the dialog right after show() is called on the built popup.
 */
package com.brivira.android.app.widget.dialog

import android.view.Gravity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivira.android.R
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.data.model.bean.response.AppVersionUpdate
import com.brivira.android.data.model.enums.LanguageType

object DialogHelper {

    private var tipDialog: BasePopupView? = null

    private var onlyConfirmDialog: BasePopupView? = null

    private var appUpdateDialog: BasePopupView? = null

    /**
     * The trailing parameters chain their defaults, so callers may pass either name: content falls
     * back to tip, and confirmAction falls back to confirm, which falls back to onConfirm; for
     * example showTipDialog("T", tip = "x") shows "x".
     */
    fun showTipDialog(
        title: String,
        tip: String = "",
        onConfirm: () -> Unit = {},
        content: String = tip,
        confirm: () -> Unit = onConfirm,
        confirmAction: () -> Unit = confirm
    ) {
        if (ActivityUtils.getTopActivity() == null) return
        // Drops the request while an earlier tip dialog from this method is still on screen.
        if (tipDialog?.isShow == true) return
        ActivityUtils.getTopActivity()?.let {
            val tipsDialog = GeneralTipsDialog(it)
            tipDialog = XPopup.Builder(it)
                .autoOpenSoftInput(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(tipsDialog)
            tipDialog?.show()
            tipsDialog.setTitle(title)
                .setTip(content)
                .setOnConfirmClickListener {
                    // Cleared before the callback runs, so confirmAction can open another tip
                    // dialog without being dropped by the isShow check.
                    tipDialog = null
                    confirmAction.invoke()
                }
        }
    }

    fun showAppUpdateTipDialog(
        title: String,
        appVersionUpdate: AppVersionUpdate,
        confirmAction: () -> Unit
    ) {
        var appUpdateContent = ""
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) return
        if (appUpdateDialog?.isShow == true) return
        val tipsDialog = GeneralTipsDialog(topActivity)
        appUpdateContent = getAppUpdateTip(appVersionUpdate)
        appUpdateDialog = XPopup.Builder(topActivity)
            .autoOpenSoftInput(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(tipsDialog)
        appUpdateDialog?.show()
        tipsDialog.setTitle(title)
            .setTip(appUpdateContent)
            .setContentGravity(Gravity.LEFT)
            .setOnConfirmClickListener {
                appUpdateDialog = null
                confirmAction.invoke()
            }
    }

    /**
     * Chooses the remark matching the cached language index and puts the localized update heading
     * above it; an unmatched index leaves only the heading and a newline.
     */
    private fun getAppUpdateTip(appVersionUpdate: AppVersionUpdate): String {
        var content = ""
        content += when (CacheUtil.getLanguageIndex()) {
            LanguageType.ZH.value -> appVersionUpdate.remarkZh
            LanguageType.ZHHANT.value -> appVersionUpdate.remarkZhHant ?: ""
            LanguageType.JAPANESE.value -> appVersionUpdate.remarkJa ?: ""
            LanguageType.EN.value -> appVersionUpdate.remarkEn ?: ""
            else -> ""
        }.toString()
        // With heading "H" and remark "R" the result is "H\nR".
        content = StringUtils.getString(R.string.app_update_content) + "\n" + content
        return content
    }

    /**
     * As in showTipDialog, content defaults to tip, confirmText to confirmButton and
     * onConfirmClick to confirm; the cancel button is hidden, so confirming is the only way out
     * since back press and outside touches are disabled.
     */
    fun showOnlyConfirmTipDialog(
        title: String,
        tip: String = "",
        gravity: Int = Gravity.CENTER,
        confirmButton: String = "",
        content: String = tip,
        confirmText: String = confirmButton,
        confirm: (() -> Unit)? = null,
        onConfirmClick: (() -> Unit)? = confirm
    ) {
        if (ActivityUtils.getTopActivity() == null) return
        if (onlyConfirmDialog?.isShow == true) return
        ActivityUtils.getTopActivity()?.let {
            val tipsDialog = GeneralTipsDialog(it)
            onlyConfirmDialog = XPopup.Builder(it)
                .autoOpenSoftInput(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(tipsDialog)
            onlyConfirmDialog?.show()
            tipsDialog.setTitle(title)
                .setTip(content)
                .setCancelVisible(false)
                .setContentGravity(gravity)
                .setConfirmButton(confirmText)
                .setOnConfirmClickListener {
                    // The callback runs before the dismiss and before the reference is cleared, so
                    // a call to this method from inside onConfirmClick still finds the old dialog
                    // showing and returns.
                    onConfirmClick?.invoke()
                    onlyConfirmDialog?.dismiss()
                    onlyConfirmDialog = null
                }
        }
    }

    /**
     * Unlike the tip methods, no reference is kept and nothing blocks repeated calls; the shown
     * popup is returned so the caller can dismiss it, and isDestroyOnDismiss frees it then.
     */
    fun showPermissionDescription(desc: String, offsetY: Int): BasePopupView {
        val topActivity = ActivityUtils.getTopActivity()
        val dialog = PermissionDescriptionDialog(topActivity)
        val show = XPopup.Builder(topActivity)
            .hasShadowBg(false)
            .hasBlurBg(false)
            .isDestroyOnDismiss(true)
            .isCenterHorizontal(true)
            .offsetY(offsetY)
            .asCustom(dialog)
            .show()
        dialog.setPermissionDescription(desc)
        return show
    }

}
