package com.brivira.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.brivira.android.app.base.BaseVBActivity
import com.brivira.android.app.constant.GlobalConstants
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.LanguagHelper
import com.brivira.android.app.widget.dialog.PrivacyPolicyDialog
import com.brivira.android.databinding.ActivitySplashBinding
import com.brivira.android.ui.activity.user.UserPrivacyAgreementActivity
import com.brivira.android.viewmodel.state.MainVm
import com.umeng.commonsdk.UMConfigure

// 启动页
class SplashActivity : BaseVBActivity<MainVm, ActivitySplashBinding>() {

    /**
     * 先把窗口背景去除
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        /**
         * 被带到前台时（FLAG_ACTIVITY_BROUGHT_TO_FRONT）直接结束
         */
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        // Both paths wait 1000 ms; the posted callback is not removed if the activity finishes
        // first.
        Handler(Looper.getMainLooper()).postDelayed({
            // Analytics starts only after consent; once the flag is stored, later launches skip
            // the dialog.
            if(CacheUtil.isAgreePrivacyPolicy){
                //友盟统计分析平台
                UMConfigure.init(
                    this@SplashActivity,
                    GlobalConstants.umengKey,
                    "Android",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
                MainActivity.start(this@SplashActivity)
                finish()
            }
            else {
                //获取手机语言
                LanguagHelper.setDefaultLanguage()
                // The flag is set only in onAgree, so exiting leaves it unset and the dialog
                // returns next launch; the agreement links open pages without closing it.
                val dialog = PrivacyPolicyDialog(
                    this@SplashActivity,
                    onAgree = {
                        //友盟统计分析平台
                        UMConfigure.init(
                            this@SplashActivity,
                            GlobalConstants.umengKey,
                            "Android",
                            UMConfigure.DEVICE_TYPE_PHONE,
                            ""
                        )
                        CacheUtil.isAgreePrivacyPolicy = true
                        MainActivity.start(this@SplashActivity)
                        finish()
                    },
                    onExit = { finish() },
                    onClickUserAgreement = { UserPrivacyAgreementActivity.start(this@SplashActivity, UserPrivacyAgreementActivity.LOAD_TYPE_USERAGREEMENT) },
                    onClickPrivacyPolicy = { UserPrivacyAgreementActivity.start(this@SplashActivity, UserPrivacyAgreementActivity.LOAD_TYPE_PRIVACYPOLICY) }
                )
                dialog.show()
            }
        }, 1000L)
    }
}
