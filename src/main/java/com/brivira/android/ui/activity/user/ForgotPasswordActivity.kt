/*
 * Lets a user reset a password using a phone number or email, a verification code and a new
 * password. Clicks in the bound layout reach ProxyClick, which validates the form fields held in
 * ForgotPasswordVm, shows a loading dialog and calls RequestUserVM. Results come back through
 * sendCodeData and forgetPasswordData, which createObserver watches to hide the dialog and show a
 * toast. A successful code send starts the countdown view, and a successful reset closes the
 * screen.
 */
package com.brivira.android.ui.activity.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.verifyPhoneOrEmail
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.databinding.ActivityForgotPasswordBinding
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.ForgotPasswordVm
import com.brivira.lib_base.ext.parseState
import kotlin.jvm.JvmStatic

class ForgotPasswordActivity : BaseDBActivity<ForgotPasswordVm, ActivityForgotPasswordBinding>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, ForgotPasswordActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    /**
     * This is a separate request view model scoped to the activity, and its LiveData results are
     * observed in createObserver.
     */
    private val mRequestUserVM: RequestUserVM by viewModels()

    inner class ProxyClick {

        fun sendCodeClick() {
            // Only the contact field is checked before sending a code, because the password and
            // code are not needed yet.
            if(!verifyPhoneOrEmail(mViewModel.phoneEmail.get())) {
                CustomToast.show(getString(R.string.phone_email_error), iconType = CustomToast.IconType.ERROR)
                return
            }
            showLoading(StringUtils.getString(R.string.net_loading))
            mRequestUserVM.sendCode(mViewModel.phoneEmail.get())
        }

        fun setNewPasswordClick() {
            setNewPassword()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binding both objects lets the layout call the ProxyClick methods and reach the form
        // fields.
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel
    }

    private fun setNewPassword() {
        // The checks run in order and the first failure shows its toast and returns. For example,
        // a valid account with an empty password shows only the new-password hint, and a malformed
        // account is reported only once all three fields are filled.
        when {
            mViewModel.phoneEmail.get().isEmpty() -> {
                CustomToast.show(StringUtils.getString(R.string.account_number), iconType = CustomToast.IconType.ERROR)
                return
            }

            mViewModel.password.get().isEmpty() -> {
                CustomToast.show(StringUtils.getString(R.string.new_password_placeholder), iconType = CustomToast.IconType.ERROR)
                return
            }

            mViewModel.code.get().isEmpty() -> {
                CustomToast.show(StringUtils.getString(R.string.code_placeholder), iconType = CustomToast.IconType.ERROR)
                return
            }

            !verifyPhoneOrEmail(mViewModel.phoneEmail.get()) -> {
                CustomToast.show(StringUtils.getString(R.string.phone_email_error), iconType = CustomToast.IconType.ERROR)
                return
            }
        }

        // This point is reached only when every check passes, and the forgetPasswordData observer
        // dismisses this dialog.
        showLoading(StringUtils.getString(R.string.net_loading))
        mRequestUserVM.forgetPassword(mViewModel.phoneEmail.get(), mViewModel.password.get(), mViewModel.code.get())
    }

    override fun createObserver() {
        super.createObserver()
        mRequestUserVM.sendCodeData.observe(this) {
            parseState(it, {
                dismissLoading()
                CustomToast.show(StringUtils.getString(R.string.send_code_success))
                // The code countdown starts only after the send succeeds, so a failed send leaves
                // it idle.
                mDatabind.cvCodeCountdown.start()
            }, {
                dismissLoading()
                // The failure branch shows the message carried by the error state.
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
            })
        }

        mRequestUserVM.forgetPasswordData.observe(this) {
            parseState(it, {
                dismissLoading()
                CustomToast.show(getString(R.string.password_reset_successful))
                // The screen is closed only after a successful reset.
                finish()
            }, {
                dismissLoading()
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
            })
        }
    }
}
