/*
 * Runs one screen that switches between logging in and registering. The input lives in LoginVm's
 * observable fields, and requests go out through RequestUserVM. A radio group decides which input
 * rows are visible and clears the fields whenever the tab changes. Data binding routes clicks to
 * ProxyClick, which validates the input, shows a loading dialog and fires a request. Observers in
 * createObserver dismiss that dialog, store a returned token and then request the user info. A
 * successful user-info reply is cached, published to the app-wide view model, and then the
 * activity finishes.
 */
package com.brivira.android.ui.activity.user

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.verifyPhoneOrEmail
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.databinding.ActivityLoginRegisterBinding
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.LoginVm
import com.brivira.lib_base.ext.parseState

class LoginRegisterActivity : BaseDBActivity<LoginVm, ActivityLoginRegisterBinding>() {

    /**
     * Scoped to this activity through viewModels(). Its LiveData results are handled only by the
     * observers registered in createObserver.
     */
    private val mRequestUserVM: RequestUserVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click handlers and field bindings resolve through these two variables, so
        // they are assigned before the listeners are installed.
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel
        initReadAgree()
        initLoginRegisterCheckedChangeListener()
    }

    private fun initLoginRegisterCheckedChangeListener() {
        // Every tab change empties the account, code and password fields and unchecks the
        // agreement box, so each mode starts blank.
        mDatabind.rgLoginRegister.setOnCheckedChangeListener { radioGroup, checkedId ->
            mViewModel.phoneEmail.set("")
            mViewModel.code.set("")
            mViewModel.password.set("")
            mDatabind.cbReadAgree.isChecked = false
            if (checkedId == R.id.rb_login) {
                // In login mode only one credential row is shown, either the code row or the
                // password row. The choice depends on isCodeLogin at the moment the tab changes.
                if (mViewModel.isCodeLogin.get()) {
                    mDatabind.llPassword.visibility = View.GONE
                    mDatabind.clVerificationCode.visibility = View.VISIBLE
                } else {
                    mDatabind.llPassword.visibility = View.VISIBLE
                    mDatabind.clVerificationCode.visibility = View.GONE
                }
                mDatabind.tvRegister.visibility = View.GONE
                mDatabind.tvLogin.visibility = View.VISIBLE
                mDatabind.rlLogin.visibility = View.VISIBLE
                mDatabind.viewBlank.visibility = View.GONE
            } else if (checkedId == R.id.rb_register) {
                // Registration needs a password and a verification code together, so both rows are
                // shown and the login-only row is hidden.
                mDatabind.llPassword.visibility = View.VISIBLE
                mDatabind.clVerificationCode.visibility = View.VISIBLE
                mDatabind.tvRegister.visibility = View.VISIBLE
                mDatabind.tvLogin.visibility = View.GONE
                mDatabind.tvLogin.visibility = View.GONE
                mDatabind.rlLogin.visibility = View.GONE
                mDatabind.viewBlank.visibility = View.VISIBLE
            }
            // Bolds the checked tab's text and resets every other tab to normal. Children that are
            // not AppCompatRadioButton fail the safe cast and are left untouched.
            for (i in 0 until radioGroup.childCount) {
                val radioButton = radioGroup.getChildAt(i) as? AppCompatRadioButton
                radioButton?.let {
                    val typeface =
                        if (it.id == checkedId) Typeface.BOLD else Typeface.NORMAL
                    it.setTypeface(null, typeface)
                }
            }
        }
    }

    private fun initReadAgree() {
        var spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder = createSpannableText(spannableStringBuilder)
        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod. The
        // transparent highlight stops a coloured box from flashing over a tapped link.
        mDatabind.tvReadAgree.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvReadAgree.text = spannableStringBuilder
        mDatabind.tvReadAgree.highlightColor =
            ContextCompat.getColor(applicationContext, android.R.color.transparent)
    }

    private fun createSpannableText(spannableStringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        val readProtocol = StringUtils.getString(R.string.my_read_protol)
        val userAgreement = StringUtils.getString(R.string.user_agreement)
        val personalInfo = StringUtils.getString(R.string.personal_info)
        spannableStringBuilder.append(readProtocol).append(" ")
            .append(userAgreement).append(" ")
            .append(personalInfo)
        // The offsets are counted from the appended pieces. For example, with lengths 5, 4 and 6
        // the text has 17 characters. The first span then covers indices 5 to 8, and the second
        // covers 10 to 16, ending exactly at the text's length.
        val firstStart = readProtocol.length
        val firstEnd = firstStart + userAgreement.length
        val secondStart = firstEnd + 1
        val secondEnd = secondStart + personalInfo.length
        return setSpannableText(
            spannableStringBuilder,
            firstStart,
            firstEnd,
            secondStart,
            secondEnd + 1
        )
    }

    /**
     * Attaches the two click handlers to the given ranges and returns the same builder it
     * received. End indices are exclusive.
     */
    private fun setSpannableText(
        spannableStringBuilder: SpannableStringBuilder,
        firstStart: Int,
        firstEnd: Int,
        secondStart: Int,
        secondEnd: Int
    ): SpannableStringBuilder {
        val userAgreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //用户协议
                UserPrivacyAgreementActivity.start(
                    this@LoginRegisterActivity,
                    UserPrivacyAgreementActivity.LOAD_TYPE_USERAGREEMENT
                )
            }

            // Overrides the default link look, which is underlined and uses the link colour, so
            // the link text is drawn plain black.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(applicationContext, R.color.black)
            }
        }

        // 添加点击事件
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                //个人隐私
                UserPrivacyAgreementActivity.start(
                    this@LoginRegisterActivity,
                    UserPrivacyAgreementActivity.LOAD_TYPE_PRIVACYPOLICY
                )

            }

            // 设置链接颜色
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(applicationContext, R.color.black)
            }
        }
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either boundary of a range is not added
        // to that span.
        spannableStringBuilder.setSpan(
            userAgreementSpan,
            firstStart,
            firstEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            privacySpan,
            secondStart,
            secondEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    override fun createObserver() {
        super.createObserver()
        // A successful login stores the authorization value as the token before asking for user
        // info, so that later request can rely on the stored token. A failure shows the server
        // message after a fixed prefix.
        mRequestUserVM.loginData.observe(this) { resultState ->
            parseState(resultState, { loginResponse ->
                dismissLoading()
                CacheUtil.setToken(loginResponse.authorization)
                mRequestUserVM.getUserInfo()
            }, {
                dismissLoading()
                CustomToast.show(
                    StringUtils.getString(R.string.login_failed) + " " +
                            it.errorMsg.toString(),
                    null,
                    CustomToast.IconType.ERROR
                )
            })
        }
        // The countdown view starts only after the server has accepted the send request, not when
        // the button is pressed.
        mRequestUserVM.sendCodeData.observe(this) { resultState ->
            parseState(resultState, {
                dismissLoading()
                CustomToast.show(
                    StringUtils.getString(R.string.send_code_success)
                )
                mDatabind.cvCodeCountdown.start()
            }, {
                dismissLoading()
                CustomToast.show(it.errorMsg.toString(), null, CustomToast.IconType.ERROR)
            })
        }
        mRequestUserVM.registerData.observe(this) { resultState ->
            parseState(resultState, {
                dismissLoading()
                // The register result is used as a token only when it is a String. Any other
                // payload dismisses the loading dialog and leaves the user on this screen.
                if (it is String) {
                    CacheUtil.setToken(it.toString())
                    mRequestUserVM.getUserInfo()
                }

            }, {
                dismissLoading()
                CustomToast.show(it.errorMsg.toString(), null, CustomToast.IconType.ERROR)
            })
        }
        // This is the final step of both the login and register flows. The user is cached and
        // posted to the global view model before the screen finishes.
        mRequestUserVM.userInfoData.observe(this) { resultState ->
            parseState(resultState, {
                dismissLoading()
                CacheUtil.setUser(it)
                mAppGlobalVM.userInfoResponse.postValue(it)
                // The success wording is taken from the currently checked tab, not from which
                // request started the flow.
                if (mDatabind.rbLogin.isChecked) {
                    CustomToast.show(
                        StringUtils.getString(R.string.login) +
                                StringUtils.getString(R.string.success)
                    )
                } else {
                    CustomToast.show(
                        StringUtils.getString(R.string.register) +
                                StringUtils.getString(R.string.success)
                    )
                }
                finish()
            }, {
                dismissLoading()
                CustomToast.show(it.errorMsg.toString(), null, CustomToast.IconType.ERROR)
            })
        }
    }

    /**
     * An inner class, so its handlers can reach the activity's view models and binding. The
     * instance is handed to the layout in initView.
     */
    inner class ProxyClick {
        /**
         * Copies the checked state of whatever button it is attached to into isAgreePrivacy. Every
         * submit path checks that flag before sending a request.
         */
        var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                mViewModel.isAgreePrivacy.set(isChecked)
            }

        /**
         * Only flips the flag. loginClick reads it later to choose between code login and password
         * login.
         */
        fun switchLoginStyleClick() {
            mViewModel.isCodeLogin.set(!mViewModel.isCodeLogin.get())
        }

        /**
         * The account is format-checked before a code is requested. On success, the loading dialog
         * is dismissed by the sendCodeData observer.
         */
        fun sendCodeClick() {
            if (!verifyPhoneOrEmail(mViewModel.phoneEmail.get())) {
                CustomToast.show(
                    StringUtils.getString(R.string.account_number),
                    null,
                    CustomToast.IconType.ERROR
                )
            } else {
                showLoading(StringUtils.getString(R.string.net_loading))
                mRequestUserVM.sendCode(mViewModel.phoneEmail.get())
            }
        }

        fun loginClick() {
            if (mViewModel.isCodeLogin.get()) {
                codeLogin()
            } else {
                passwordLogin()
            }
        }

        fun registerClick() {
            register()
        }

        fun forgotPasswordClick() {
            ForgotPasswordActivity.start(this@LoginRegisterActivity)
        }
    }

    /**
     * Checks run in a fixed order: account not empty, password not empty, code not empty, account
     * format, then agreement. The first failing check shows its toast and nothing is sent.
     */
    private fun register() {
        if (mViewModel.phoneEmail.get().isNotEmpty()) {
            if (mViewModel.password.get().isNotEmpty()) {
                if (mViewModel.code.get().isEmpty()) {
                    CustomToast.show(
                        StringUtils.getString(R.string.code_placeholder),
                        null,
                        CustomToast.IconType.ERROR
                    )
                } else {
                    if (!verifyPhoneOrEmail(mViewModel.phoneEmail.get())) {
                        CustomToast.show(
                            StringUtils.getString(R.string.phone_email_error),
                            null,
                            CustomToast.IconType.ERROR
                        )
                    } else {
                        if (mViewModel.isAgreePrivacy.get()) {
                            showLoading(StringUtils.getString(R.string.net_loading))
                            mRequestUserVM.register(
                                mViewModel.phoneEmail.get(),
                                mViewModel.password.get(),
                                mViewModel.code.get()
                            )
                        } else {
                            CustomToast.show(
                                StringUtils.getString(R.string.agree_content),
                                null,
                                CustomToast.IconType.ERROR
                            )
                        }
                    }
                }
            } else {
                CustomToast.show(
                    StringUtils.getString(R.string.password_placeholder),
                    null,
                    CustomToast.IconType.ERROR
                )
            }
        } else {
            CustomToast.show(
                StringUtils.getString(R.string.account_number),
                null,
                CustomToast.IconType.ERROR
            )
        }
    }

    /**
     * The same pattern as register, but without a code check. It sends login type 2 with the
     * password.
     */
    fun passwordLogin() {
        if (mViewModel.phoneEmail.get().isNotEmpty()) {
            if (mViewModel.password.get().isNotEmpty()) {
                if (!verifyPhoneOrEmail(mViewModel.phoneEmail.get())) {
                    CustomToast.show(
                        StringUtils.getString(R.string.phone_email_error),
                        null,
                        CustomToast.IconType.ERROR
                    )
                } else {
                    // The agreement is checked last, so format and empty-field errors are reported
                    // first.
                    if (mViewModel.isAgreePrivacy.get()) {
                        showLoading(StringUtils.getString(R.string.logging))
                        // login type 2: password login
                        mRequestUserVM.login(
                            mViewModel.phoneEmail.get(),
                            mViewModel.password.get(),
                            2
                        )
                    } else {
                        CustomToast.show(
                            StringUtils.getString(R.string.agree_content),
                            null,
                            CustomToast.IconType.ERROR
                        )
                    }
                }
            } else {
                CustomToast.show(
                    StringUtils.getString(R.string.password_login),
                    null,
                    CustomToast.IconType.ERROR
                )
            }
        } else {
            CustomToast.show(
                StringUtils.getString(R.string.account_number),
                null,
                CustomToast.IconType.ERROR
            )
        }
    }

    /**
     * Only checks that the account and code are not empty and that the agreement flag is set. No
     * format check runs here.
     */
    fun codeLogin() {
        if (mViewModel.phoneEmail.get().isNotEmpty()) {
            if (mViewModel.code.get().isNotEmpty()) {
                if (mViewModel.isAgreePrivacy.get()) {
                    // Named arguments let the call leave out the password and send login type 1
                    // with the code instead.
                    showLoading(StringUtils.getString(R.string.logging))
                    // login type 1: verification code login
                    mRequestUserVM.login(
                        phoneEmail = mViewModel.phoneEmail.get(),
                        loginType = 1,
                        code = mViewModel.code.get()
                    )
                } else {
                    CustomToast.show(
                        StringUtils.getString(R.string.agree_content),
                        null,
                        CustomToast.IconType.ERROR
                    )
                }
            } else {
                CustomToast.show(
                    StringUtils.getString(R.string.code_placeholder),
                    null,
                    CustomToast.IconType.ERROR
                )
            }
        } else {
            CustomToast.show(
                StringUtils.getString(R.string.account_number),
                null,
                CustomToast.IconType.ERROR
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, LoginRegisterActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

}
