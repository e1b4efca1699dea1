/*
 * Opens the LUNA device page through Host with gain and filter already set on the device, and
 * checks that the page shows them. It then changes gain and DRE from the page and reads the
 * results back from the luna object's fields.
 */
package com.brivira.android.jobs

import com.blankj.utilcode.util.StringUtils.getString
import com.brivira.android.R
import com.brivira.host.Host
import com.brivira.host.LunaStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Job03UsbDacTest {
    @After fun stop() = Host.stop()

    @Test fun readsSettingsAndSetsGainAndDre() {
        Host.startServer()
        val luna = Host.attachUsb("BRIVIRA-LUNA") as LunaStandIn
        // Gain 1 and filter 2 are expected to show as high gain and slow descent.
        luna.gain = 1; luna.filter = 2
        val page = Host.openDevice("BRIVIRA-LUNA")
        Host.idle(4000)
        val shown = Host.dump("j3", page)
        assertTrue(shown.toString(), shown.containsAll(listOf(getString(R.string.high_gain), getString(R.string.slow_descent))))
        // 增益改为低增益
        Host.tap(page, getString(R.string.gain))
        Host.tap(page, getString(R.string.low_gain))
        Host.tap(page, R.id.tv_confirm, 1000)
        assertEquals(0, luna.gain)
        // 关闭 DRE
        Host.tap(page, R.id.cb_dre_enable, 1000)
        // Turning DRE off leaves the device's dre field at 1.
        assertEquals(1, luna.dre)
    }
}
