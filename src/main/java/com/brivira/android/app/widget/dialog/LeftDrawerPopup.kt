/*
 * Builds a side drawer that shows the cached user's name and avatar and offers profile, language,
 * network line, feedback, about, login, logout and account-cancellation entries. onCreate binds
 * the views, fills them through initUserInfo and wires each entry's click to a handler. Most
 * handlers either open an activity on the top activity or show a confirm or single-select dialog.
 * Login state lives in CacheUtil, and logging out or cancelling clears the cached user and token
 * and posts null to the global userInfoResponse, whose observer calls initUserInfo again so the
 * drawer redraws.
 */
package com.brivira.android.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.network.ApiService
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.bindadapter.ListSelectBean
import com.brivira.android.data.model.enums.LanguageType
import com.brivira.android.ui.activity.AboutAppActivity
import com.brivira.android.ui.activity.user.EditInformationActivity
import com.brivira.android.ui.activity.user.LoginRegisterActivity
import com.brivira.android.ui.activity.user.SuggestionFeedbackActivity
import com.brivira.android.viewmodel.request.RequestUserVM
import java.util.Locale

/**
 * XPopup drawer whose content layout comes from getImplLayoutId; its views exist only once
 * onCreate has run.
 */
class LeftDrawerPopup(context: Context) : DrawerPopupView(context) {

    /**
     * Set only through setRequestUserVM; while it is null, confirming account cancellation sends
     * nothing and no cancelAccountData observer is registered.
     */
    private var mRequestUserVM: RequestUserVM? = null

    /**
     * Bound in onCreate; reading any of these lateinit views before then throws.
     */
    lateinit var tv_login: TextView
    lateinit var tv_log_out: TextView
    lateinit var tv_account_cancellation: TextView
    lateinit var iv_user_profile_picture: ImageView
    lateinit var tv_user_name: TextView
    lateinit var cl_login_info: ConstraintLayout
    var text: TextView? = null

    /**
     * XPopup inflates this layout as the drawer content, so every id looked up in onCreate must
     * exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_left_drawer
    }

    override fun onCreate() {
        super.onCreate()

        iv_user_profile_picture = findViewById(R.id.iv_user_profile_picture)
        tv_user_name = findViewById(R.id.tv_user_name)
        val tv_modify_personal_information = findViewById<TextView>(R.id.tv_modify_personal_information)
        val tv_language_settings = findViewById<TextView>(R.id.tv_language_settings)
        val tv_feedback_suggestions = findViewById<TextView>(R.id.tv_feedback_suggestions)
        val tv_network_switching = findViewById<TextView>(R.id.tv_network_switching)
        val tv_about_app = findViewById<TextView>(R.id.tv_about_app)

        tv_login = findViewById(R.id.tv_login)
        tv_log_out = findViewById(R.id.tv_log_out)
        tv_account_cancellation = findViewById(R.id.tv_account_cancellation)
        cl_login_info = findViewById(R.id.cl_login_info)

        // Pushes the avatar down by the status bar height so it is not drawn under the bar, and
        // puts the top activity's status bar into light mode.
        BarUtils.addMarginTopEqualStatusBarHeight(iv_user_profile_picture)
        BarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity(), true)

        // Runs before any observer is attached, so the drawer shows the cached state as soon as it
        // is created.
        initUserInfo()

        tv_modify_personal_information.setOnClickListener {
            personalInformation()
        }

        tv_language_settings.setOnClickListener {
            languageSettings()
        }

        tv_feedback_suggestions.setOnClickListener {
            feedbackSuggestion()
        }

        tv_network_switching.setOnClickListener {
            networkSwitching()
        }

        tv_about_app.setOnClickListener {
            AboutAppActivity.Companion.start(ActivityUtils.getTopActivity())
        }

        tv_login.setOnClickListener {
            LoginRegisterActivity.Companion.start(ActivityUtils.getTopActivity())
        }

        tv_log_out.setOnClickListener {
            logOut()
        }

        tv_account_cancellation.setOnClickListener {
            accountCancellation()
        }

        // The login header is a shortcut to editing when logged in and to the login screen
        // otherwise, with no confirm dialog, unlike personalInformation.
        cl_login_info.setOnClickListener {
            if (CacheUtil.isLogin) {
                EditInformationActivity.start(ActivityUtils.getTopActivity())
            } else {
                LoginRegisterActivity.Companion.start(ActivityUtils.getTopActivity())
            }
        }

        // The popup is the lifecycle owner, so updates arrive only while it is active. The posted
        // value is ignored: any post, including null from logout, redraws from CacheUtil.
        mAppGlobalVM.userInfoResponse.observe(this, Observer { it ->

            initUserInfo()

        })

        // Attached only if the view model was set before onCreate. On a cancel-account response
        // the session is cleared the same way logOut clears it, and then the success toast is
        // shown.
        mRequestUserVM?.cancelAccountData?.observe(this, Observer {
            CacheUtil.setUser(null)
            CacheUtil.token = ""
            mAppGlobalVM.userInfoResponse.postValue(null)
            CustomToast.show(StringUtils.getString(R.string.logout_successful))
        })

    }

    /**
     * The three content strings are joined with a blank line between each. Confirming only sends
     * the request; local state is cleared later by the cancelAccountData observer.
     */
    private fun accountCancellation() {
        DialogHelper.showTipDialog(StringUtils.getString(R.string.log_off),
            StringUtils.getString(R.string.log_off_content1)
                    + "\n\n" + StringUtils.getString(R.string.log_off_content2)
                    + "\n\n" + StringUtils.getString(R.string.log_off_content3), onConfirm = {
                mRequestUserVM?.cancelAccount()
            })
    }

    /**
     * Clears the session locally without any request; posting null makes the userInfoResponse
     * observer rebuild the drawer in its logged-out form.
     */
    private fun logOut() {
        DialogHelper.showTipDialog(StringUtils.getString(R.string.sign_out),
            StringUtils.getString(R.string.confirm_logout), onConfirm = {
                CustomToast.show(StringUtils.getString(R.string.log_out))
                CacheUtil.setUser(null)
                CacheUtil.token = ""
                mAppGlobalVM.userInfoResponse.postValue(null)
            })
    }

    /**
     * Offers two lines. Position 0 maps to isDomesticNetwork true and position 1 to false, so the
     * list order must match that mapping.
     */
    private fun networkSwitching() {
        val selectList = ArrayList<ListSelectBean>()
        var homePosition: Int
        selectList.add(ListSelectBean(StringUtils.getString(R.string.line_gz)))
        selectList.add(ListSelectBean(StringUtils.getString(R.string.line_hk)))
        if (CacheUtil.isDomesticNetwork) {
            homePosition = 0
        } else {
            homePosition = 1
        }
        // Preselects by label. For example, isDomesticNetwork false gives homePosition 1, so the
        // second line's label is passed as the selected item.
        val selectedItem = selectList[homePosition].itemName

        val singleSelectListDialog = context?.let { SingleSelectListDialog(it) }
        singleSelectListDialog?.setSelectList(selectedItem, selectList)?.setTitle(StringUtils.getString(R.string.line_set))?.setOnConfirmClickListener { data ->
            val selectedPosition = data as Int
            if (selectedPosition == 0) {
                CacheUtil.isDomesticNetwork = true
            } else {
                CacheUtil.isDomesticNetwork = false
            }
            CustomToast.show(StringUtils.getString(R.string.already_switched) + selectList[selectedPosition].itemName)
        }
        val builder = XPopup.Builder(context)
        builder.asCustom(singleSelectListDialog).show()
    }

    /**
     * The list order must match the LanguageType values, because the stored languageIndex both
     * picks the preselected label and chooses the Locale.
     */
    private fun languageSettings() {
        val selectList = ArrayList<ListSelectBean>()
        val languageIndex = CacheUtil.languageIndex
        selectList.add(ListSelectBean(StringUtils.getString(R.string.zh)))
        selectList.add(ListSelectBean(StringUtils.getString(R.string.zhHant)))
        selectList.add(ListSelectBean(StringUtils.getString(R.string.en)))
        selectList.add(ListSelectBean(StringUtils.getString(R.string.japanese)))
        val selectedItem = selectList[languageIndex].itemName
        val singleSelectListDialog = context?.let { SingleSelectListDialog(it) }
        //设置单选列表内容
        singleSelectListDialog?.setSelectList(selectedItem, selectList)?.setOnConfirmClickListener { data ->
            val selectedPosition = data as Int
            // Stored before the locale is applied. The true flag asks LanguageUtils to relaunch
            // the app so the new locale takes effect.
            CacheUtil.languageIndex = selectedPosition
            if (selectedPosition == LanguageType.ZH.value) {
                LanguageUtils.applyLanguage(Locale.CHINESE, true)
            } else if (selectedPosition == LanguageType.ZHHANT.value) {
                LanguageUtils.applyLanguage(Locale.TRADITIONAL_CHINESE, true)
            } else if (selectedPosition == LanguageType.EN.value) {
                LanguageUtils.applyLanguage(Locale.ENGLISH, true)
            } else if (selectedPosition == LanguageType.JAPANESE.value) {
                LanguageUtils.applyLanguage(Locale.JAPANESE, true)
            }
        }
        val builder = XPopup.Builder(context)
        builder.asCustom(singleSelectListDialog).show()
    }

    /**
     * Logged-out users get a prompt whose confirm opens the login screen instead of the feedback
     * screen.
     */
    private fun feedbackSuggestion() {
        if (CacheUtil.isLogin) {
            SuggestionFeedbackActivity.start(ActivityUtils.getTopActivity())
        } else {
            DialogHelper.showTipDialog(StringUtils.getString(R.string.feedback_recoomand), StringUtils.getString(R.string.feedback_node), onConfirm = {
                LoginRegisterActivity.Companion.start(ActivityUtils.getTopActivity())
            })
        }
    }

    /**
     * Same gate as feedbackSuggestion: editing needs a logged-in user, otherwise the prompt leads
     * to login.
     */
    private fun personalInformation() {
        if (CacheUtil.isLogin) {
            EditInformationActivity.start(ActivityUtils.getTopActivity())
        } else {
            DialogHelper.showTipDialog(StringUtils.getString(R.string.edit_my_info), StringUtils.getString(R.string.editinfo_node), onConfirm = {
                LoginRegisterActivity.Companion.start(ActivityUtils.getTopActivity())
            })
        }
    }

    /**
     * Redraws the header from CacheUtil. When logged in it shows logout and cancel, hides login,
     * and fills the name and avatar. When logged out it reverses those buttons and shows the
     * not-logged-in text and avatar.
     */
    private fun initUserInfo() {
        if (CacheUtil.getUser() != null) {
            tv_log_out.visibility = View.VISIBLE
            tv_account_cancellation.visibility = View.VISIBLE
            tv_login.visibility = View.GONE

            val name = CacheUtil.getUser()?.name.toString()
            if (CacheUtil.getUser()?.name != null) {
                if (!TextUtils.isEmpty(name)) {
                    tv_user_name.text = name
                }
            }
            if (CacheUtil.getUser() != null) {
                // A null or empty name clears the label, so a previous user's name is not left
                // showing.
                if (CacheUtil.getUser()?.name == null || TextUtils.isEmpty(name)) {
                    tv_user_name.text = ""
                }
            }
            val avatar = CacheUtil.getUser()?.avatar.toString()
            if (CacheUtil.getUser()?.avatar != null) {
                if (!TextUtils.isEmpty(avatar)) {
                    // The avatar value is a path appended to ApiService.BASEPATH. A failed load
                    // falls back to the not-logged-in picture, and the image is cropped to a
                    // circle.
                    Glide.with(this).load(ApiService.BASEPATH + avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.drawable.ic_not_login_avatar).into(iv_user_profile_picture)
                }
            }
            // A logged-in user with a null avatar gets the default brand avatar instead.
            if (CacheUtil.getUser() != null && CacheUtil.getUser()?.avatar == null) {
                Glide.with(this).load(R.drawable.ic_brivira_default_avatar)
                    .apply(RequestOptions.circleCropTransform()).into(iv_user_profile_picture)
            }
        } else {
            tv_log_out.visibility = View.GONE
            tv_account_cancellation.visibility = View.GONE
            tv_login.visibility = View.VISIBLE
            tv_user_name.text = StringUtils.getString(R.string.not_logged_in)
            Glide.with(this).load(R.drawable.ic_not_login_avatar).apply(RequestOptions.circleCropTransform()).into(iv_user_profile_picture)
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * Call before the popup is first created, since onCreate reads mRequestUserVM once to attach
     * its observer.
     */
    fun setRequestUserVM(requestUserVM: RequestUserVM) {
        mRequestUserVM = requestUserVM
    }

}
