/*
 * Supplies the OkHttp and Retrofit settings that BaseNetworkApi applies when it creates API
 * proxies through getApi. A single lazily built instance owns a cookie jar kept in
 * SharedPreferences, so cookies survive app restarts. The client gets a 10 MB disk cache and
 * application interceptors that OkHttp runs in the order they are added: dynamic URL, headers,
 * cache, token expiry, errors, then logging in debug builds. Each interceptor sees the request as
 * changed by the ones before it, so reordering them changes what later ones see.
 */
package com.brivira.android.app.network

import com.blankj.utilcode.util.AppUtils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.brivira.android.app.network.interceptor.DynamicUrlInterceptor
import com.brivira.android.app.network.interceptor.ErrorHandlingInterceptor
import com.brivira.android.app.network.interceptor.HeaderInterceptor
import com.brivira.android.app.network.interceptor.TokenOutInterceptor
import com.brivira.lib_base.base.appContext
import com.brivira.lib_base.network.BaseNetworkApi
import com.brivira.lib_base.network.interceptor.CacheInterceptor
import com.brivira.lib_base.network.interceptor.logging.LogInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        /**
         * SYNCHRONIZED lazy creates exactly one NetworkApi even when several threads touch
         * INSTANCE first at the same time.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * Created on first use, which happens when the client builder is configured. It needs
     * appContext to be set by then, because the persistor stores cookies in that context's
     * SharedPreferences.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }

    /**
     * The cache size is 10 * 1024 * 1024 = 10485760 bytes, kept under cacheDir/http_cache.
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.apply {
            //设置缓存位置及缓存大小
            cache(Cache(File(appContext.cacheDir, "http_cache"), 10 * 1024 * 1024L))
            // cookie
            cookieJar(this@NetworkApi.cookieJar)
            // 动态切换 BaseUrl 拦截器
            addInterceptor(DynamicUrlInterceptor())
            // 头拦截器
            addInterceptor(HeaderInterceptor())
            // 缓存拦截器
            addInterceptor(CacheInterceptor())
            // token失效拦截器
            addInterceptor(TokenOutInterceptor())
            // 错误拦截器
            addInterceptor(ErrorHandlingInterceptor())
            // Logging is added last, so in debug builds it sees the request after every other
            // interceptor has changed it.
            if (AppUtils.isAppDebug()) {
                //日志拦截器
                addInterceptor(LogInterceptor())
            }
            // 超时时间 单位:秒
            connectTimeout(6, TimeUnit.SECONDS)
            // Each of the connect, read and write timeouts is applied separately, so one slow call
            // can run past 6 seconds in total.
            readTimeout(6, TimeUnit.SECONDS)
            writeTimeout(6, TimeUnit.SECONDS)
        }
    }

    /**
     * Uses a Gson with default settings to parse every ApiResponse.
     */
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        return builder.apply {
            //设置json转换器
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        }
    }

}
