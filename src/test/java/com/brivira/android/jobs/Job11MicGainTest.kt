/*
 * Sets a USB device's ADC to 3 before its page opens, so the value the screen shows must be read
 * from the device and not come from a default. The test then checks that the digital ADC screen
 * shows 3 dB, taps plus once, and expects the device's ADC to read 4.
 */
package com.brivira.android.jobs

import com.blankj.utilcode.util.StringUtils.getString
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
class Job11MicGainTest {
    @After fun stop() = Host.stop()

    @Test fun readsAndRaisesTheMicAdc() {
        Host.startServer()
        val space = Host.attachUsb("BRIVIRA-SPACE II") as TtgkStandIn
        space.adc = 3
        val page = Host.openDevice("BRIVIRA-SPACE II")
        Host.idle(5000)
        Host.tap(page, getString(R.string.digital_adc_setting), 900)
        val mic = Host.next()!!
        Host.idle(1500)
        val shown = Host.dump("j11", mic)
        // The dump is used as the failure message, so a failing run shows what the screen held.
        assertTrue(shown.toString(), shown.contains("3 dB"))
        Host.tap(mic, R.id.iv_plus, 1000)
        assertEquals(4, space.adc)
    }
}
