/*
 * Drives the SPACE II game EQ page end to end. It saves and deletes a tactical preset against the
 * test server, applies virtual surround to a USB device, checks which tactic is shown in bold, and
 * builds the surround EQ for whichever device is connected. gameEq and waitWhile wait by idling
 * the host in short steps, and stop tears the host down after each test.
 */
package com.brivira.android.jobs

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.host.Host
import com.brivira.host.TtgkStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Job07Space2GameTest {
    @After fun stop() = Host.stop()

    /** SPACE II 设备页点 "Game EQ", 返回游戏音效页 */
    private fun gameEq(): Activity {
        val page = Host.openDevice("BRIVIRA-SPACE II")
        Host.idle(3000)
        Host.tap(page, "Game EQ")
        val game = Host.next()!!
        // 进入时先读设备当前 EQ, 读完才能选
        repeat(60) { if ("Reading data…" in Host.windows(game).flatMap { Host.texts(it) }) Host.idle(250) }
        Host.idle(500)
        return game
    }

    /** 让界面走着, 至多 20 秒, 直到 [still] 不再成立 */
    private fun waitWhile(still: () -> Boolean) { var left = 20000; while (still() && left > 0) { Host.idle(200); left -= 200 } }

    @Test fun tacticsSavedListedDeletedAndSurroundApplied() {
        val server = Host.startServer()
        Host.login(server)
        val amp = Host.attachUsb("BRIVIRA-SPACE II") as TtgkStandIn
        val game = gameEq()
        // Only server games with deviceType "4" count, as name-to-EQ-string pairs, so an empty
        // list means none are saved.
        fun tactics() = server.games.filter { it.get("deviceType").asString == "4" }.map { it.get("gameNameEn").asString to it.get("gameEqData").asString }

        // 选脚步声增强, 存为 "Night raid": 服务器记下, 我的战术列表里有它
        Host.tap(game, "Tactical awareness")
        Host.tap(game, "Footstep boost")
        Host.tap(game, "Save tactical preset")
        game.findViewById<EditText>(R.id.et_effect_name).setText("Night raid")
        Host.tap(game, "Save", 2000)
        // The expected string has ten triples: "5 3000 1" followed by nine copies of "0 20 0.75".
        assertEquals(listOf("Night raid" to "5 3000 1" + " 0 20 0.75".repeat(9)), tactics())
        Host.tap(game, "My tactics", 1000)
        assertTrue(Host.windows(game).flatMap { Host.texts(it) }.contains("Delete"))
        Host.tap(game, "Delete")
        Host.tap(game, "OK", 2000)
        assertEquals(emptyList<Any>(), tactics())
        assertTrue("Delete" !in Host.windows(game).flatMap { Host.texts(it) })

        // 虚拟环绕: 大空间 5.1 的 EQ 写进设备
        Host.tap(game, "Virtual surround")
        Host.tap(game, "Large space")
        Host.tap(game, "5.1 surround", 4000)
        val band = amp.bands[1]
        // Bytes 22 and 23 of the second band form an unsigned little-endian 16-bit value, and byte
        // 27 is read as it is. 356 is 0x0164, so band[22] holds 100 and band[23] holds 1. The pair
        // matches the second triple "-8 356 0.5" of the large-space 5.1 EQ used in
        // surroundEqFollowsTheDeviceInUse.
        assertEquals(356 to -8, (band[22].toInt() and 0xFF or (band[23].toInt() and 0xFF shl 8)) to band[27].toInt())
    }

    /** 存两条战术, 在我的战术里先点 "Night raid" 再点 "Dawn push": 只有后者加粗 */
    @Test fun onlyTheTacticInUseIsBold() {
        Host.login(Host.startServer())
        Host.attachUsb("BRIVIRA-SPACE II")
        val game = gameEq()
        Host.tap(game, "Tactical awareness")
        for ((enhance, name) in listOf("Footstep boost" to "Night raid", "Footstep direction" to "Dawn push")) {
            Host.tap(game, enhance)
            Host.tap(game, "Save tactical preset")
            game.findViewById<EditText>(R.id.et_effect_name).setText(name)
            Host.tap(game, "Save", 2000)
        }
        Host.tap(game, "My tactics", 1000)
        // 我的战术列表里的那一行 (名字也显示在页上别处)
        fun item(name: String) = ArrayList<View>().also { game.window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
            .single { it.id == R.id.tv_name } as TextView
        for (name in listOf("Night raid", "Dawn push")) {
            var v: View = item(name)
            // Climbs from the name to its first clickable ancestor, which is the row that takes
            // the tap.
            while (!v.isClickable) v = v.parent as View
            v.performClick()
            // 写完设备才算用上 (其后列表重新取回)
            waitWhile { mAppGlobalVM.soundEffectName.get() != name }
            Host.idle(1500)
        }
        assertEquals(listOf(Typeface.NORMAL, Typeface.BOLD), listOf("Night raid", "Dawn push").map { item(it).typeface.style })
    }

    /** 虚拟环绕的 EQ 按此刻所连设备的协议组成: 先 FOLA (DSP 协议, 5 段), 再 DSP M (TTGK 协议, 补足 10 段) */
    @Test fun surroundEqFollowsTheDeviceInUse() {
        val large51 = "0 30 0.3 -8 356 0.5 -9 4025 0.2 4 10800 0.6 4 15230 0.9"
        fun eq() = mAppGlobalVM.soundEffectEqData.get()
        var last = ""
        val applied = listOf("BRIVIRA-FOLA", "BRIVIRA-DSP M").map { name ->
            Host.startServer()
            Host.attachUsb(name)
            val page = Host.openDevice(name)
            // 设备页先读出设备当前的 EQ
            waitWhile { eq().isEmpty() || eq() == last }
            Host.tap(page, "Virtual surround")
            val surround = Host.next()!!
            Host.tap(surround, "5.1 surround")
            Host.tap(surround, "Large space")
            // startsWith, because the DSP M result carries extra triples after the five surround
            // ones.
            waitWhile { !eq().startsWith(large51) }
            eq().also { last = it; Host.stop() }
        }
        // FOLA gets the five triples alone; DSP M gets them plus five "0 20 0.75" triples, ten in
        // all.
        assertEquals(listOf(large51, large51 + " 0 20 0.75".repeat(5)), applied)
    }
}
