/*
 * Adds the stored token as Authorization and the current language as the language header to every
 * request.
 */
package com.brivira.android.app.network.interceptor

import com.brivira.android.app.util.CacheUtil
import com.brivira.android.app.util.LanguagHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头：登录令牌和当前语言
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = CacheUtil.getToken()
        // With an empty token no Authorization header is sent; header() replaces any existing
        // value.
        if (token.isNotEmpty()) builder.header("Authorization", token)
        builder.header("language", LanguagHelper.httpLanguage())
        return chain.proceed(builder.build())
    }
}
