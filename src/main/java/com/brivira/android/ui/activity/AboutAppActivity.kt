/*
 * Shows the app's version, checks the server for a newer release, and opens the privacy policy,
 * user agreement and a web link. initView binds the click handler and view model, sets the version
 * label and requests the latest version. createObserver then stores the reply and sets
 * availableNewVersion, which versionDetectionClick reads to choose between a "latest version"
 * toast and an update dialog that leads to the app market. appDownLoad fetches an APK into
 * internal storage and installs it. When install permission is missing, it first opens the
 * unknown-sources settings screen, and requestInstallPermissionLauncher finishes the install using
 * mNewAppPath.
 */
package com.brivira.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.MarketUpdateUtil
import com.brivira.android.app.util.VersionHelper
import com.brivira.android.app.widget.dialog.DialogHelper
import com.brivira.android.app.widget.dialog.GeneralTipsDialog
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.bean.response.AppVersionUpdate
import com.brivira.android.databinding.ActivityAboutAppBinding
import com.brivira.android.ui.activity.user.UserPrivacyAgreementActivity
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.AboutAppVM
import com.brivira.lib_base.ext.download.DownLoadManager
import com.brivira.lib_base.ext.download.OnDownLoadListener
import com.brivira.lib_base.ext.parseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 类描述：关于应用Activity
 */
class AboutAppActivity : BaseDBActivity<AboutAppVM, ActivityAboutAppBinding>() {

    /**
     * Latest version info from the server; it stays null until the request succeeds, and while
     * null versionDetectionClick shows no update dialog.
     */
    private var mAppVersionUpdate: AppVersionUpdate? = null

    private val mRequestUserVM: RequestUserVM by viewModels()

    /**
     * Path of the downloaded APK, set in onDownLoadSuccess before the settings screen opens so the
     * launcher callback installs that same file.
     */
    var mNewAppPath: String = ""

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. The result code is ignored; only the current install
     * permission decides what happens.
     */
    val requestInstallPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        if (packageManager.canRequestPackageInstalls()) {
            // app安装允许
            AppUtils.installApp(mNewAppPath)
        } else {
            // 用户拒绝了app安装授权
            CustomToast.show(getString(R.string.unable_install_application), iconType = CustomToast.IconType.ERROR)
        }
    }

    /**
     * The binding's click handler and view model must be set before the layout's expressions can
     * react to taps or observable fields.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel

        initToolBar()
        //版本号显示赋值
        mViewModel.versionName.set("V${AppUtils.getAppVersionName()}")

        // 获取App版本号
        mRequestUserVM.getAppVersion()
    }

    private fun initToolBar() {
        mDatabind.includeToolbar.toolbar.initBoldClose(StringUtils.getString(R.string.about_app)){
            finish()
        }
    }

    override fun createObserver() {
        super.createObserver()

        // 获取App版本
        mRequestUserVM.getAppVersionData.observe(this) {
            it.parseState({ data ->
                mAppVersionUpdate = data
                // True only when VersionHelper.isNeedUpdate judges the server version newer; on a
                // failed request the flag keeps its previous value.
                mViewModel.availableNewVersion.set(VersionHelper.isNeedUpdate(data.version))
            }, {
                CustomToast.show(it.errorMsg, iconType = CustomToast.IconType.ERROR)
            })
        }
    }

    /**
     * The dialog is attached to whichever activity is on top, and it cannot be closed by back or
     * an outside tap. The confirm listener is set after show().
     */
    private fun showTipDialog(title: String, tip: String, confirmAction: () -> Unit) {
        val dialog = GeneralTipsDialog(ActivityUtils.getTopActivity())

        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()

        dialog.setTitle(title).setTip(tip).setOnConfirmClickListener {
            confirmAction.invoke()
        }
    }

    private fun appDownLoad(appdownloadURL: String) {
        // GlobalScope ties the download to the process rather than to this activity, and the work
        // runs on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            // The URL serves as both the download key and the source, and the file is saved as
            // BRIVIRA.apk in an app folder under internal app data.
            DownLoadManager.downLoad(appdownloadURL, appdownloadURL, PathUtils.getInternalAppDataPath() + "/app", "BRIVIRA.apk", false, object : OnDownLoadListener {
                override fun onDownLoadPrepare(key: String) {
                    LogUtils.d("APP版本更新", "onDownLoadPrepare $key")
                }

                override fun onDownLoadError(key: String, throwable: Throwable) {
                    LogUtils.d("APP版本更新", "onDownLoadError $key", throwable.toString())
                }

                override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                    mNewAppPath = path
                    // If installs from unknown sources are already allowed, it installs at once;
                    // otherwise it opens that settings page for this package and lets the launcher
                    // continue.
                    if (packageManager.canRequestPackageInstalls()) {
                        AppUtils.installApp(mNewAppPath)
                    } else {
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                        intent.data = Uri.parse("package:${packageName}")
                        requestInstallPermissionLauncher.launch(intent)
                    }
                }

                override fun onDownLoadPause(key: String) {
                    LogUtils.d("APP版本更新", "onDownLoadPause $key")
                }

                override fun onUpdate(key: String, progress: Int, read: Long, count: Long, done: Boolean) {
                    LogUtils.d("APP版本更新", "onUpdate $key", progress, read, count, done)
                }
            })
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use AboutAppActivity.start(activity) without going through
         * Companion.
         */
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, AboutAppActivity::class.java)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    /**
     * An inner class, so each handler can reach the activity's view model, binding and fields; the
     * layout invokes it through mDatabind.click.
     */
    inner class ProxyClick {

        fun privacyPolicyClick() {
            //跳转至本应用隐私政策
            UserPrivacyAgreementActivity.start(this@AboutAppActivity, UserPrivacyAgreementActivity.LOAD_TYPE_PRIVACYPOLICY)
        }

        fun userAgreementClick() {
            //跳转至本应用用户协议
            UserPrivacyAgreementActivity.start(this@AboutAppActivity, UserPrivacyAgreementActivity.LOAD_TYPE_USERAGREEMENT)
        }

        fun versionDetectionClick() {
            //检测版本更新，有新版本时弹出更新提示
            if (!mViewModel.availableNewVersion.get()) {
                CustomToast.show(StringUtils.getString(R.string.latest_version))
                return
            }
            mAppVersionUpdate?.let {
                val activity = this@AboutAppActivity
                DialogHelper.showAppUpdateTipDialog(StringUtils.getString(R.string.kind_tips), it) {
                    // Before opening the market, it stores the installed version code through
                    // CacheUtil.
                    CacheUtil.setLastVersionCode(AppUtils.getAppVersionCode())
                    MarketUpdateUtil.goToMarket(activity)
                }
            }
        }

        fun searchLinkClick() {
            // Opens whatever text tvLink currently shows.
            openUrlInBrowser(mDatabind.tvLink.text.toString())
        }

    }

    /**
     * 使用默认浏览器打开指定URL
     * @param url 要打开的网址
     */
    fun openUrlInBrowser(url: String) {
        if (url.isEmpty()) {
            ToastUtils.showShort("链接不能为空")
            return
        }

        val processedUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
            "http://$url"
        } else {
            url
        }

        // startActivity throws when no app can handle the URI; the catch turns that into a toast
        // instead of a crash.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(processedUrl)
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showLong(StringUtils.getString(R.string.switch_network))
            e.printStackTrace()
        }
    }
}
