/*
 * Covers two drawer settings that take effect through a second server or a restart. The line test
 * starts a second server seeded from the same data file but with a changed version remark, points
 * ApiService's abroad url at it, switches the line, and expects the about page's version check to
 * show that remark. The language test picks Japanese, checks the cached index, reads the drawer
 * labels after the restart, then switches back to English and reads them again.
 */
package com.brivira.android.jobs

import android.app.Activity
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils.getString
import com.brivira.android.R
import com.brivira.android.app.network.ApiService
import com.brivira.android.app.util.CacheUtil
import com.brivira.host.Host
import com.brivira.host.ServerStandIn
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Job16AppSettingsTest {
    private var abroad: ServerStandIn? = null
    /**
     * The ?. skips stopping the second server when the test left it null, as the language test
     * does.
     */
    @After fun stop() { Host.stop(); abroad?.stop() }

    @Test fun lineSwitchReachesTheOtherServer() {
        Host.startServer(); Host.agreed(); Host.grantPermissions()
        // 国际线路: 另一台服务器, 其新版本说明不同
        val seed = JsonParser.parseString(File("stubs/host/server-data.json").readText()).asJsonObject
        // Only remarkZh differs from the main server's seed, so the remark shown tells which
        // server answered.
        seed.getAsJsonObject("appVersion").addProperty("remarkZh", "International build")
        abroad = ServerStandIn(seed).start()
        // Set before deviceList() opens the main screen, so the url is in place when the line is
        // switched.
        ApiService.SERVER_URL_ABROAD = abroad!!.url
        val main = deviceList()

        // 侧边栏切换到国际线路, 关于页的版本检测走新线路
        Host.tap(main, R.id.iv_left)
        Host.tap(main, R.id.tv_network_switching)
        Host.tap(main, getString(R.string.line_hk))
        Host.tap(main, getString(R.string.confirm))
        Host.tap(main, R.id.tv_about_app, 900)
        val about = Host.next()!!
        Host.idle(1500)
        Host.tap(about, getString(R.string.detect_version))
        val shown = Host.dump("j16b", about)
        assertTrue(shown.toString(), shown.any { it.contains("International build") })
    }

    @Test fun languageRestartsTheAppInItsTexts() {
        Host.startServer(); Host.agreed(); Host.grantPermissions()
        val main = deviceList()
        // 语言改为日语: 保存并应用, 重新启动后界面为日语; 改回英语
        Host.tap(main, R.id.iv_left)
        Host.tap(main, R.id.tv_language_settings)
        Host.tap(main, getString(R.string.japanese))
        Host.tap(main, getString(R.string.confirm))
        // The cached index is checked before the restart, so it must already be saved when confirm
        // is tapped.
        assertEquals(3, CacheUtil.languageIndex)
        val ja = restarted()
        assertEquals(listOf("言語", "サーバー回線"), drawer(ja))
        Host.tap(ja, R.id.tv_language_settings)
        Host.tap(ja, "英語")
        Host.tap(ja, "OK")
        assertEquals(listOf("Language", "Server line"), drawer(restarted()))
    }

    /** The app after its restart: the launcher's splash hands on to the device list */
    private fun restarted(): Activity { Host.next(); Host.idle(1100); return closeUpdatePrompt(Host.next()!!) }

    /**
     * Opens the drawer and returns the language label and the line label in that order; the two
     * callers compare them against the expected language.
     */
    private fun drawer(main: Activity): List<String> {
        Host.tap(main, R.id.iv_left)
        return listOf(R.id.tv_language_settings, R.id.tv_network_switching).map { main.findViewById<TextView>(it).text.toString() }
    }
}
