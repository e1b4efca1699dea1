/*
 * Turns transport failures and non-2xx responses into IOExceptions carrying localized messages, so
 * upstream error handling receives readable text.
 */
package com.brivira.android.app.network.interceptor

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络错误转成可读的提示：连接失败、超时等提示检查网络或切换线路，HTTP 错误提示网络错误和状态码
 */
class ErrorHandlingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            // The original exception is kept as the cause.
            throw IOException(StringUtils.getString(R.string.switch_network), e)
        }
        if (!response.isSuccessful) {
            // The body is closed because no caller receives this response; a 404, for example,
            // yields network_error followed by "(404)".
            response.close()
            throw IOException(StringUtils.getString(R.string.network_error) + "(" + response.code() + ")")
        }
        return response
    }
}
