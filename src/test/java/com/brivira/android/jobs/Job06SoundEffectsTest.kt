/*
 * Covers two preset flows. Choosing an official preset for the STARGATE II cable writes its bands
 * to the cable and records its name in Room. The MINO preset page still opens when the earphones
 * play a user EQ. The first test waits for the Room row that the device page writes once it has
 * read and recognised the held preset.
 */
package com.brivira.android.jobs

import com.brivira.android.R
import com.brivira.android.data.room.BriviRaDataBase
import com.brivira.android.data.room.entity.ProductEQDataDB
import com.brivira.host.Host
import com.brivira.host.MinoStandIn
import com.brivira.host.TtgkStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class Job06SoundEffectsTest {
    @After fun stop() = Host.stop()

    @Test fun officialPresetGoesToTheCableAndRoom() {
        val server = Host.startServer()
        val cable = Host.attachUsb("BRIVIRA-STARGATE II") as TtgkStandIn
        val eqs = server.eqs.filter { it.get("deviceName").asString == "STARGATE II" }
        cable.hold(eqs.first { it.get("eqName").asString == "Balanced" }.get("eqData").asString)
        fun row(): ProductEQDataDB? {
            var row: ProductEQDataDB? = null
            // The query runs on its own thread and join waits for it; Room by default rejects
            // queries on the main thread.
            thread { row = BriviRaDataBase.getDatabase(Host.app).productEQDataDao().queryProductEQData("STARGATE II") }.join()
            return row
        }
        val page = Host.openDevice("BRIVIRA-STARGATE II")
        // 设备里存着 "Balanced": 设备页读出并由服务器认出, 记到 Room 之后
        var left = 10000
        // Polls in 200 ms steps for up to 10 s.
        while (row() == null && left > 0) { Host.idle(200); left -= 200 }
        Host.tap(page, "STARGATE II Official presets")
        val presets = Host.next()!!
        Host.idle(2000)
        Host.tap(presets, "Bass Boost", 5000)
        // 设备存下预设的 8 段 (增益 8.8 定点), Room 记下它的名字
        val eq = eqs.first { it.get("eqName").asString == "Bass Boost" }
        // Triples of gain, frequency and Q become gain and frequency pairs; Q is not compared.
        val want = eq.get("eqData").asString.split(" ").chunked(3).map { it[0].toDouble() to it[1].toInt() }
        // Gain is the signed 16-bit little-endian value at bytes 26–27 divided by 256, for example
        // 80 FB is −1152 / 256 = −4.5; frequency is bytes 22–23.
        assertEquals(want, cable.bands.take(8).map { b ->
            (b[26].toInt() and 0xFF or (b[27].toInt() shl 8)).toShort() / 256.0 to (b[22].toInt() and 0xFF or (b[23].toInt() and 0xFF shl 8))
        })
        assertEquals("Bass Boost", row()!!.soundEffectName)
    }

    @Test fun officialPresetsOpenWhileMinoPlaysTheUsersOwnEq() {
        Host.startServer()
        val mino = Host.attachBt("BRIVIRA-MINO") as MinoStandIn
        mino.preset = 12  // 耳机里是用户自己的 EQ, 不是预设
        val page = Host.openDevice("BRIVIRA-MINO")
        Host.idle(3000)
        Host.tap(page, R.id.rl_eq_presets)
        val presets = Host.next()!!
        Host.idle(2000)
        assertTrue(Host.texts(presets.window.decorView).contains("Vocal boost"))
    }
}
