/*
 * Robolectric test that runs the app's three OkHttp interceptors against a local JDK HTTP server
 * and checks that a code 401 body logs the user out. Requests are addressed to the reserved
 * .invalid domain, which never resolves. The assertions therefore rely on the interceptors sending
 * them to SERVER_URL_DOMESTIC.
 */
package com.brivira.android.app.network

import com.brivira.android.app.network.interceptor.DynamicUrlInterceptor
import com.brivira.android.app.network.interceptor.HeaderInterceptor
import com.brivira.android.app.network.interceptor.TokenOutInterceptor
import com.brivira.android.app.util.CacheUtil
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The app's OkHttp interceptors against a local line */
@RunWith(RobolectricTestRunner::class)
class InterceptorsTest {
    /**
     * Port 0 lets the OS pick a free port. The handler reads reply on every request, so changing
     * reply alters the next response without restarting the server.
     */
    private class Line(var reply: String = """{"code":0,"msg":"success","data":{}}""") {
        val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                ex.responseHeaders.add("Content-Type", "application/json")
                val b = reply.toByteArray()
                ex.sendResponseHeaders(200, b.size.toLong())
                ex.responseBody.use { it.write(b) }
            }
            start()
        }
        val url = "http://127.0.0.1:${server.address.port}"
    }

    private val domestic = Line()
    private val client = OkHttpClient.Builder()
        .addInterceptor(DynamicUrlInterceptor()).addInterceptor(HeaderInterceptor()).addInterceptor(TokenOutInterceptor()).build()

    /**
     * The response is closed without reading its body, so any effect under test must come from the
     * interceptors.
     */
    private fun call() = client.newCall(Request.Builder().url("http://app.invalid/api/v1/members/info").build()).execute().close()

    @After
    fun stop() = domestic.server.stop(0)

    @Test
    fun anExpiredTokenLogsOut() {
        ApiService.SERVER_URL_DOMESTIC = domestic.url
        CacheUtil.setDomesticNetwork(true)
        CacheUtil.setToken("t1")
        CacheUtil.setIsLogin(true)
        call()
        assertTrue(CacheUtil.isLogin()) // code 0: still logged in
        domestic.reply = """{"code":401,"msg":"token invalid","data":null}"""
        call()
        assertFalse(CacheUtil.isLogin())
        assertEquals("", CacheUtil.getToken())
    }
}
