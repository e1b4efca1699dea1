/*
 * Builds and shows a non-cancelable AlertDialog that asks the user to accept the privacy terms.
 * show inflates the layout and joins five string resources into one text. It turns the two
 * agreement titles inside that text into clickable spans, each of which calls its own callback.
 * The confirm and cancel buttons call onAgree or onExit and then dismiss the dialog. Each call to
 * show inflates a fresh view and creates a new dialog.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.widget.gradient.GradientTextView

/**
 * 隐私协议弹框
 *
 */
class PrivacyPolicyDialog(
    context: Context,
    private val onAgree: () -> Unit,
    private val onExit: () -> Unit,
    private val onClickUserAgreement: () -> Unit,
    private val onClickPrivacyPolicy: () -> Unit
) {

    private val context: Context

    init {
        this.context = context
    }

    fun show() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy, null)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = dialogView.findViewById<GradientTextView>(R.id.tv_cancel)

        val userAgreement = StringUtils.getString(R.string.brivira_user_agreement)
        val privacyAgreement = StringUtils.getString(R.string.brivira_privacy_agreement)
        // The span offsets below are found by searching this joined string. For example, a
        // 10-character user agreement title that starts at index 30 gets the span 30 to 40.
        val content = StringUtils.getString(R.string.privacy_policy_start_content) +
                userAgreement +
                StringUtils.getString(R.string.and_text) +
                privacyAgreement +
                StringUtils.getString(R.string.privacy_policy_end_content)

        val spannableString = SpannableString(content)

        // 设置用户协议的点击事件
        val userAgreementStart = content.indexOf(userAgreement)
        val userAgreementEnd = userAgreementStart + userAgreement.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickUserAgreement()
            }

            // Keeps the base link styling from the super call, then removes the underline and
            // applies the accent color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ColorUtils.getColor(R.color.yellow_CFC1AB)  // 设置颜色
            }
        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置隐私政策的点击事件
        val privacyAgreementStart = content.indexOf(privacyAgreement)
        val privacyAgreementEnd = privacyAgreementStart + privacyAgreement.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false  // 去掉下划线
                ds.color = ColorUtils.getColor(R.color.yellow_CFC1AB)  // 设置颜色
            }
        }, privacyAgreementStart, privacyAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvContent.text = spannableString
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight stops a colored box from flashing over a span when it is tapped.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.highlightColor = Color.TRANSPARENT

        // With setCancelable(false), back presses and taps outside the dialog do not close it, so
        // only the two buttons can end it.
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // 设置背景透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The callback runs before the dialog is dismissed.
        tvConfirm.setOnClickListener {
            onAgree()
            dialog.dismiss()
        }

        tvCancel.setOnClickListener {
            onExit()
            dialog.dismiss()
        }

        dialog.show()
    }
}
