/*
 * Shows either the privacy policy or the user agreement in a WebView that is created in code. The
 * "LoadType" intent extra chooses the document, and the same value selects both the toolbar title
 * and the page address. The page address also takes a suffix based on the cached language. Loading
 * callbacks show and hide a progress dialog, a main-frame load error replaces the page with a
 * local error page, and onDestroy detaches and destroys the WebView.
 */
package com.brivira.android.ui.activity.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.base.BaseVBActivity
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.data.model.enums.LanguageType
import com.brivira.android.databinding.ActivityUserPrivacyAgreementBinding
import com.brivira.android.viewmodel.state.CustomizeEffectsVM

class UserPrivacyAgreementActivity :
    BaseVBActivity<CustomizeEffectsVM, ActivityUserPrivacyAgreementBinding>() {

    /**
     * Holds LOAD_TYPE_PRIVACYPOLICY or LOAD_TYPE_USERAGREEMENT. Any other value gives an empty
     * title and an empty URL.
     */
    private var mLoadType = LOAD_TYPE_PRIVACYPOLICY
    private var mWebView: WebView? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The type must be read before the toolbar and WebView are set up, because both depend on
        // it.
        mLoadType = intent.getIntExtra("LoadType", LOAD_TYPE_PRIVACYPOLICY)
        initToolBar()
        initWebView()
    }

    private fun initWebView() {
        // The WebView is built with the application context and added to the layout's main
        // container.
        mWebView = WebView(applicationContext)
        val params =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mWebView?.layoutParams = params
        mWebView?.webViewClient = WebViewClient()
        mViewBind.main.addView(mWebView)
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.settings?.useWideViewPort = true
        mWebView?.settings?.loadWithOverviewMode = true
        mWebView?.settings?.setSupportZoom(false)
        mWebView?.settings?.builtInZoomControls = false
        mWebView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading(StringUtils.getString(R.string.net_loading))
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoading()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Failed subresources, such as images or scripts, leave the page as it is. Only a
                // failed main document is replaced.
                if (!request.isForMainFrame) return
                val errorHtml =
                    "<html><body><center><h1>Network Error</h1><p>" + StringUtils.getString(R.string.switch_network) + "</p></center></body></html>"
                // Loading the error HTML starts a new load, so onPageStarted and onPageFinished
                // fire again, and the loading dialog shows and then dismisses.
                view.loadData(errorHtml, "text/html", "utf-8")
            }
        }
        LogUtils.d("URL地址", urlConcatenation())
        mWebView?.loadUrl(urlConcatenation())
    }


    private fun initToolBar() {
        val toolbar = mViewBind.includeToolbar.toolbar
        toolbar.initBoldClose(getWebTitle()) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is removed from the layout before destroy is called on it.
        mViewBind.main.removeAllViews()
        mWebView?.destroy()
    }


    /**
     * Builds the document address from the load type plus the language suffix from getLang. For
     * example, the user agreement in Japanese ends in UserAgreement_Japan.html.
     */
    private fun urlConcatenation(): String {
        return when (mLoadType) {
            LOAD_TYPE_PRIVACYPOLICY -> {
                "https://app-vendor.example/PrivacyPolicy${getLang()}.html"
            }

            LOAD_TYPE_USERAGREEMENT -> {
                "https://app-vendor.example/UserAgreement${getLang()}.html"
            }

            else -> {
                return ""
            }
        }
    }


    private fun getWebTitle(): String {
        return when (mLoadType) {
            LOAD_TYPE_PRIVACYPOLICY -> StringUtils.getString(R.string.privacy_info)
            LOAD_TYPE_USERAGREEMENT -> StringUtils.getString(R.string.user_protol)
            else -> ""
        }
    }

    /**
     * Maps the cached language index to a file-name suffix. Simplified Chinese, Traditional
     * Chinese and any unmatched index all map to no suffix, which selects the base file.
     */
    private fun getLang(): String {
        return when (CacheUtil.getLanguageIndex()) {
            LanguageType.ZH.value -> {
                "";
            }

            LanguageType.ZHHANT.value -> {
                "";
            }

            LanguageType.JAPANESE.value -> {
                "_Japan";
            }

            LanguageType.EN.value -> {
                "_EN";
            }

            else -> {
                "";
            }
        }
    }

    companion object {
        /**
         * These two values are what start passes as loadType and what initView reads back. A
         * missing extra defaults to the privacy policy.
         */
        val LOAD_TYPE_PRIVACYPOLICY = 1//隐私协议
        val LOAD_TYPE_USERAGREEMENT = 2//用户协议
        @JvmStatic
        fun start(activity: Activity, loadType: Int) {
            val intent = Intent(activity, UserPrivacyAgreementActivity::class.java)
            intent.putExtra("LoadType", loadType)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }
}
