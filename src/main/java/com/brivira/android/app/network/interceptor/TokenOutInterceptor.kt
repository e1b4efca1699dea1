/*
 * Returns every response unchanged but reads the code field of JSON bodies. When that code is 401,
 * it clears the cached user and token and posts null user info to the global view model.
 */
package com.brivira.android.app.network.interceptor

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.util.CacheUtil
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.Response

/**
 * token 失效（服务器返回业务码 401）时退出登录
 */
class TokenOutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The response still reaches the caller after the logout state is cleared.
        if (businessCode(response) == TOKEN_OUT) {
            CacheUtil.setUser(null)
            CacheUtil.setToken("")
            mAppGlobalVM.userInfoResponse.postValue(null)
        }
        return response
    }

    private fun businessCode(response: Response): Int? {
        // Non-JSON bodies and parse failures give null, so they never trigger a logout.
        if (response.body()?.contentType()?.subtype() != "json") return null
        return runCatching {
            // peekBody buffers a copy without consuming the body, so the caller can still read the
            // response.
            JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string()).asJsonObject.get("code")?.asInt
        }.getOrNull()
    }

    companion object {
        private const val TOKEN_OUT = 401
    }
}
