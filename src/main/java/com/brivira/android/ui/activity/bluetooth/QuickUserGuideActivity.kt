/*
 * Shows either the quick user guide or the help document as HTML in a WebView built in code,
 * chosen by the title passed to the activity. initView reads the title, sets the toolbar, builds
 * the WebView, then starts the request, so the WebView exists before any article arrives.
 * createObserver watches the article result, rewrites server addresses in the HTML and loads it
 * into the WebView. onDestroy detaches and destroys that WebView.
 */
package com.brivira.android.ui.activity.bluetooth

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
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.base.BaseDBActivity
import com.brivira.android.app.constant.GlobalConstants
import com.brivira.android.app.ext.initBoldClose
import com.brivira.android.app.network.ApiService
import com.brivira.android.app.util.ActivityJumpUtil
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.model.enums.LanguageType
import com.brivira.android.databinding.ActivityQuickUserGuideBinding
import com.brivira.android.viewmodel.request.RequestUserVM
import com.brivira.android.viewmodel.state.QuickUserGuideVM
import com.brivira.lib_base.ext.parseState

/**
 * 快速用户指南界面
 */
class QuickUserGuideActivity : BaseDBActivity<QuickUserGuideVM, ActivityQuickUserGuideBinding>() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, title: String) {
            val intent = Intent(activity, QuickUserGuideActivity::class.java)
            // The title is both the toolbar text and the key that requestArticle matches to decide
            // which article to fetch.
            intent.putExtra("title", title)
            ActivityJumpUtil.startTargetActivity(activity, intent)
        }
    }

    /**
     * Null until initWebView runs; it is added to mDatabind.main and destroyed in onDestroy.
     */
    private var mWebView: WebView? = null
    private var mTitle: String = ""
    /**
     * Scoped to this activity; its articlerData feeds the observer in createObserver.
     */
    private val mRequestUserVM: RequestUserVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null", which matches neither branch in requestArticle,
        // so nothing is loaded.
        mTitle = intent.getStringExtra("title").toString()
        initToolBar()
        initWebView()
        requestArticle()
    }

    private fun requestArticle(){
        // Compared with localized resource strings, so the title must equal one of them in the
        // current language; any other title requests nothing.
        when (mTitle) {
            StringUtils.getString(R.string.quick_user_guide) -> {
                mRequestUserVM?.getQuickGuideByDeviceName()
            }
            StringUtils.getString(R.string.help) -> {
                // ZH and ZHHANT both pick the Chinese document and JAPANESE the Japanese one. EN
                // or any other index keeps the English default.
                val languageIndex: Int = CacheUtil.languageIndex
                var url: String = GlobalConstants.ENGLISH_HELP_DOCUMENT

                if (languageIndex == LanguageType.ZH.value) {
                    url = GlobalConstants.CHINESE_HELP_DOCUMENT
                } else if (languageIndex == LanguageType.ZHHANT.value) {
                    url = GlobalConstants.CHINESE_HELP_DOCUMENT
                } else if (languageIndex == LanguageType.EN.value) {
                    url = GlobalConstants.ENGLISH_HELP_DOCUMENT
                } else if (languageIndex == LanguageType.JAPANESE.value) {
                    url = GlobalConstants.JAPANESE_HELP_DOCUMENT
                }
                mRequestUserVM?.getArticle(url)
            }
        }
    }

    private fun initToolBar(){
        val toolbar = mDatabind.includeToolbar.toolbar
        toolbar.initBoldClose(mTitle) {
            finish()
        }
    }

    private fun initWebView() {
            // Built with the application context and added to the layout container at full size,
            // not declared in XML.
            mWebView = WebView(applicationContext)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mWebView?.setLayoutParams(params)
            mWebView?.setWebViewClient(WebViewClient())
            mDatabind.main.addView(mWebView)
            mWebView?.settings?.setJavaScriptEnabled(false)

            // 设置在加载网页内容时，WebView要映射到小窗口，例如按钮图标或文字需要缩小显示。
            mWebView?.settings?.setUseWideViewPort(true)

            // 设置在加载网页内容时，WebView的图片、文字或平面对象的宽度，要以窗口宽度和页面宽度的较小值来进行映射。
            mWebView?.settings?.setLoadWithOverviewMode(true)

            // WebView禁用缩放功能。
            mWebView?.settings?.setSupportZoom(false)
            mWebView?.settings?.setBuiltInZoomControls(false)
            mWebView?.settings?.setDisplayZoomControls(false)

            // WebView不支持多窗口。
            mWebView?.settings?.setSupportMultipleWindows(false)
            // LOAD_DEFAULT lets the WebView use its cache as the HTTP headers allow.
            mWebView?.settings?.setCacheMode(WebSettings.LOAD_DEFAULT)

            // This client replaces the plain one set above and ties the loading dialog to page
            // loads.
            mWebView?.setWebViewClient(object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(
                        view,
                        url,
                        favicon
                    )
                    // Shown on every page start and closed in onPageFinished or when the article
                    // result arrives.
                    showLoading(StringUtils.getString(R.string.net_loading))
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?
                ) {
                    super.onPageFinished(view, url)
                    dismissLoading()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(
                        view,
                        request,
                        error
                    )
                    // Only a main-frame failure swaps the page for the error HTML; failed images
                    // or other subresources leave the page as it is.
                    if (request?.isForMainFrame == true) {
                        view?.loadData(
                            "<html><body><center><h1>Network Error</h1><p>${StringUtils.getString(R.string.switch_network)}</p></center></body></html>",
                            "text/html",
                            "utf-8"
                        )
                    }
                }
            })
    }

    override fun createObserver() {
        super.createObserver()
        mRequestUserVM?.articlerData?.observe(this) { resultState ->
            parseState(
                resultState,
                {
                    // Success branch of parseState; the loading dialog is closed before the
                    // content is checked.
                    dismissLoading()
                    val content = it.content
                    if (!content.isNullOrEmpty()) {
                        // The domestic server URL is the text searched for in the article, after a
                        // null check.
                        var domesticServerUrl = ApiService.SERVER_URL_DOMESTIC
                        if (domesticServerUrl == null){
                            domesticServerUrl = ""
                        }
                        var text = it.content
                        if (it.content.contains(domesticServerUrl)){
                            // Each occurrence of the domestic URL followed by "/api" becomes
                            // ApiService.BASEPATH, e.g. "D/api/img.png" with domestic URL D
                            // becomes BASEPATH + "/img.png".
                            text = it.content.replace(domesticServerUrl + "/api", ApiService.BASEPATH)
                        }
                        // The article is loaded as an HTML string with UTF-8, not from a URL.
                        mWebView?.loadData(
                            text,
                            "text/html", "utf-8"
                        )
                    } else{
                        // Null or empty content shows an error toast and leaves the WebView as it
                        // was.
                        CustomToast.showError(
                            getString(
                                R.string.network_error
                            )
                        )
                    }
                },
                {
                    // Failure branch: shows the request's errorMsg with the error icon.
                    dismissLoading()
                    CustomToast.show(
                        it.errorMsg,
                        iconType = CustomToast.IconType.ERROR
                    )
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is removed from its container first so it is detached before destroy is
        // called.
        mDatabind.main.removeAllViews()
        mWebView?.destroy()
    }
}
