/*
 * Forces OkHttp to answer from its cache when the device reports no connected network; otherwise
 * requests pass through unchanged.
 */
package com.brivira.lib_base.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.brivira.lib_base.base.appContext
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 缓存拦截器：无网络时强制读取缓存
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as offline. Under FORCE_CACHE with no usable cached entry,
        // OkHttp returns a 504 response instead of going to the network.
        if (manager.activeNetworkInfo?.isConnected != true) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}
