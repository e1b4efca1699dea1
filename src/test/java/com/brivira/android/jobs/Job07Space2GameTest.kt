/*
 * Drives the SPACE II Game EQ page as a logged-in user. Saving a tactical preset sends it to the
 * Host server, and deleting it removes it both there and from My tactics. Choosing a virtual
 * surround writes its EQ into the amp, and the amp's stored bands are then read back.
 */
package com.brivira.android.jobs

import android.widget.EditText
import com.brivira.android.R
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

    @Test fun tacticsSavedListedDeletedAndSurroundApplied() {
        val server = Host.startServer()
        Host.login(server)
        val amp = Host.attachUsb("BRIVIRA-SPACE II") as TtgkStandIn
        val page = Host.openDevice("BRIVIRA-SPACE II")
        Host.idle(3000)
        Host.tap(page, "Game EQ")
        val game = Host.next()!!
        // 进入时先读设备当前 EQ, 读完才能选
        repeat(60) { if ("Reading data…" in Host.windows(game).flatMap { Host.texts(it) }) Host.idle(250) }
        Host.idle(500)
        fun tactics() = server.games.filter { it.get("deviceType").asString == "4" }.map { it.get("gameNameEn").asString to it.get("gameEqData").asString }

        // 选脚步声增强, 存为 "Night raid": 服务器记下, 我的战术列表里有它
        Host.tap(game, "Tactical awareness")
        Host.tap(game, "Footstep boost")
        Host.tap(game, "Save tactical preset")
        game.findViewById<EditText>(R.id.et_effect_name).setText("Night raid")
        Host.tap(game, "Save", 2000)
        // Footstep boost is saved as one 5 dB band at 3000 Hz with Q 1, followed by nine flat
        // bands.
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
        // Frequency is bytes 22–23 little-endian; byte 27 is the signed high byte of the 8.8 gain,
        // so −8 dB is F8.
        assertEquals(356 to -8, (band[22].toInt() and 0xFF or (band[23].toInt() and 0xFF shl 8)) to band[27].toInt())
    }
}
