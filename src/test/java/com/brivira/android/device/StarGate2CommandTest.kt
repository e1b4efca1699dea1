/*
 * Checks StarGate2Command band frames against a separate peaking-filter calculation. Each band
 * becomes a 64-byte frame that holds five fixed-point coefficients and the band settings.
 * getCurrentBandInfo keeps state across calls and collects bands until the DAC reply completes the
 * EQ string.
 */
package com.brivira.android.device

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.device.typec.stargate2.StarGate2Command
import com.cynevan.ttgkeqlinechart.util.TTGKBiquadDesign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

/** TTGK (STARGATE II, DSP M, OLA II, SPACE II EQ): 64-byte frames, bands as biquad coefficients */
@RunWith(RobolectricTestRunner::class)
class StarGate2CommandTest {
    /** Peaking EQ (RBJ cookbook) at 96 kHz: b0, b1, b2, -a1, -a2, each over a0 */
    private fun peaking(g: Double, f: Double, q: Double): List<Double> {
        val a = 10.0.pow(g / 40); val w = 2 * PI * f / 96000; val al = sin(w) / (2 * q); val a0 = 1 + al / a
        return listOf(1 + al * a, -2 * cos(w), 1 - al * a, 2 * cos(w), al / a - 1).map { it / a0 }
    }

    private fun bytes(frame: String) = frame.split(" ").map { it.toInt(16) }

    /**
     * Coefficient k fills bytes 8 + 4k to 11 + 4k, so the five coefficients occupy bytes 8 to 27.
     */
    private fun assertCoefficients(expected: List<Double>, b: List<Int>) = expected.forEachIndexed { k, c ->
        val v = (0..3).fold(0) { v, n -> v or (b[8 + 4 * k + n] shl (8 * n)) } // int32 LE, scaled by 2^30
        assertEquals("coefficient $k", c, v / 2.0.pow(30), 1e-8)
    }

    @Test
    fun bandWriteCarriesThePeakingBiquadAndItsSettings() {
        connect(DeviceBaseInfo.STARGATE_II)
        mAppGlobalVM.eqNumberIndex.set(20)
        val eq = "3 1000 1.5 -4.5 250 0.7 0 20 0.75 0 20 0.75 2 4000 2 0 20 0.75 0 20 0.75 0 20 0.75 -2"
        val cmds = StarGate2Command.getStargateFinalCmd(eq, isGame = true, dac = Int.MIN_VALUE)
        assertEquals(9, cmds.size)
        val b0 = bytes(cmds[0])
        assertEquals(64, b0.size)
        assertEquals("4B 01 09 18 00 00 00 00", cmds[0].take(23))
        assertCoefficients(peaking(3.0, 1000.0, 1.5), b0)
        // From byte 28: frequency E8 03 = 1000, Q 80 01 = 384 = 1.5 × 256, gain 00 03 = 768 = 3 ×
        // 256, filter type 02, then 20 from eqNumberIndex.
        assertEquals(listOf(0xE8, 0x03, 0x80, 0x01, 0x00, 0x03, 0x02, 0x00, 20), b0.subList(28, 37))
        val b1 = bytes(cmds[1])
        assertCoefficients(peaking(-4.5, 250.0, 0.7), b1)
        // FB80 is −1152 = −4.5 × 256, and Q 0.7 × 256 = 179.2 is stored as B3 = 179.
        assertEquals(listOf(0xFA, 0x00, 0xB3, 0x00, 0x80, 0xFB, 0x02), b1.subList(28, 35))
        assertEquals(4, bytes(cmds[4])[34]) // game EQ: band 5 is the IIR type
        assertEquals("4B 01 03 02 00 FE", cmds[8].take(17)) // gain protection: DAC from the EQ's last number
        // the curve drawn on screen uses the same filter
        val c = TTGKBiquadDesign.getSectionsMatrixWithGain(3, 1000, 1.5f, TTGKBiquadDesign.TYPE_PEAK, false, 96000)
        // a1 and a2 are negated to match the sign convention of peaking.
        listOf(c.b0, c.b1, c.b2, -c.a1, -c.a2).zip(peaking(3.0, 1000.0, 1.5)).forEach { (x, y) -> assertEquals(y, x, 1e-9) }
    }

    @Test
    fun bandRepliesDecode8_8FixedPointAndTheDacCompletesTheString() {
        connect(DeviceBaseInfo.STARGATE_II)
        fun reply(head: String, tail: String = "") =
            ("$head " + "00 ".repeat(22) + tail).trim().split(" ").plus(List(64) { "00" }).take(64).toTypedArray()
        val dac = reply("4B 80 03 02 00 FE")
        StarGate2Command.getCurrentBandInfo(dac)
        assertEquals("", StarGate2Command.getCurrentBandInfo(reply("4B 80 09 1F 00 00", "E8 03 80 01 80 FB 04")))
        assertEquals("0 0 0 0 1 0 0 0", StarGate2Command.mIirStr) // filter type 4: game EQ
        StarGate2Command.getCurrentBandInfo(reply("4B 80 09 1F 00 01", "FA 00 00 00 00 00 02"))
        assertTrue(mAppGlobalVM.isEqException.get()) // a Q of 0: the screens read again
        // The second band comes back as gain 0, 250 Hz and Q 0, and the DAC byte FE appears as −2
        // at the end.
        val s = StarGate2Command.getCurrentBandInfo(dac)
        assertTrue(s, s.startsWith("-4.5 1000 1.5 0 250 0 ") && s.endsWith(" -2"))
    }

    @Test
    fun aTimedOutBandReadIsAnsweredWithADefaultBand() {
        val sent = "4B 80 09 1F 00 03" + StarGate2Command.zeroStr
        val r = posted(mAppGlobalVM.deviceReviceArrayData) { StarGate2Command.starGate2TimeoutHandling(sent) }!!
        // The answer repeats the six header bytes of the timed-out request, band 03 included; case
        // is ignored in the comparison.
        assertEquals(listOf("4b", "80", "09", "1f", "00", "03"), r.take(6).map { it.lowercase() })
    }
}
