/*
 * Opens the MINO page with battery levels set on the earphones and a forced upgrade on the
 * server's MINO firmware entry. It checks the shown state and the upgrade prompt, then switches
 * noise-cancelling modes and reads each one back from the earphones.
 */
package com.brivira.android.jobs

import com.brivira.android.R
import com.brivira.host.Host
import com.brivira.host.MinoStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Job05EarphonesTest {
    @After fun stop() = Host.stop()

    @Test fun minoShowsStatePromptsUpgradeAndSetsNoiseCancelling() {
        val server = Host.startServer()
        // forceUpgrade 1 is expected to bring the Update now prompt once the firmware version has
        // been read.
        server.firmware.first { it.get("deviceName").asString == "MINO" }.addProperty("forceUpgrade", 1)
        val mino = Host.attachBt("BRIVIRA-MINO") as MinoStandIn
        mino.battery = 64 to 57
        val page = Host.openDevice("BRIVIRA-MINO")
        Host.idle(4000)
        // 电量、当前音效；固件版本读到后才查询升级, 强制升级时弹窗
        val shown = Host.dump("j5", page)
        for (t in listOf("64%", "57%", "Official presets-Default", "MINO Latest version:", "V9.9.9", "Update now")) assertTrue(t, shown.any { t in it })
        Host.tap(page, R.id.rb_bridge_mode, 1500)
        assertEquals(2, mino.ancMode)
        Host.tap(page, R.id.rb_noise_reduction, 1500)
        assertEquals(1, mino.ancMode)
    }
}
