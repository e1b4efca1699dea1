/*
 * Builds a Retrofit service for a base URL and lets subclasses extend the OkHttp and Retrofit
 * builders before each is built.
 */
package com.brivira.lib_base.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 网络请求构建基类，子类通过两个 builder 钩子配置 OkHttp 和 Retrofit
 */
abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        // Each getApi call builds a new OkHttpClient.
        val client = setHttpClientBuilder(OkHttpClient.Builder()).build()
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl).client(client)
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
