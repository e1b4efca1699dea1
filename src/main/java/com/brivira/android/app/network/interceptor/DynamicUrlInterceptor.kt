/*
 * Rewrites the scheme, host and port of each request to the server that CacheUtil currently
 * selects, keeping path and query. A line switch therefore applies from the next request on.
 */
package com.brivira.android.app.network.interceptor

import com.brivira.android.app.network.ApiService
import com.brivira.android.app.util.CacheUtil
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 动态切换 BaseUrl：每次请求都发往当前选择的线路（国内/国外），侧边栏切换线路后立即生效
 */
class DynamicUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val serverUrl = if (CacheUtil.isDomesticNetwork()) ApiService.SERVER_URL_DOMESTIC else ApiService.SERVER_URL_ABROAD
        // If the selected URL cannot be parsed, the request goes out unchanged.
        val line = HttpUrl.parse(serverUrl) ?: return chain.proceed(request)
        val url = request.url().newBuilder().scheme(line.scheme()).host(line.host()).port(line.port()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
