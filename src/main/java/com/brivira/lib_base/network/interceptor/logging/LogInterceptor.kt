/*
 * Logs each request's method, URL and body, then the response code, URL, elapsed time and body
 * text, and returns the response.
 */
package com.brivira.lib_base.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 日志拦截器：打印请求与响应
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body()
        val bodyText = when {
            body == null -> ""
            // A body of unknown length (-1) or larger than 64 KiB is summarised instead of read,
            // because writeTo would copy the whole body into memory.
            body.contentLength() in 0..MAX_LOG_BYTES -> Buffer().also { body.writeTo(it) }.readUtf8()
            else -> "(${body.contentLength()}-byte body)"
        }
        Log.d(TAG, "--> ${request.method()} ${request.url()} $bodyText")
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        // peekBody copies at most 64 KiB, which leaves the returned response's own body unread for
        // the caller.
        Log.d(TAG, "<-- ${response.code()} ${request.url()} (${System.currentTimeMillis() - start}ms) ${response.peekBody(MAX_LOG_BYTES).string()}")
        return response
    }

    companion object {
        private const val TAG = "HTTP"
        private const val MAX_LOG_BYTES = 64 * 1024L
    }
}
