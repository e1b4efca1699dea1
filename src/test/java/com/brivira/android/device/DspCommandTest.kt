/*
 * Robolectric tests for DSPCommand's EQ write frames, decoding of ten EQ read replies, and the
 * microphone gain command. Frames are space-separated hex strings, and frame splits one into
 * tokens.
 */
package com.brivira.android.device

import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.device.typec.dsp.DSPCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DSP cables: 11-byte frames 4B <reg> 00 00 00 <R/W/S> 00 d0..d3 */
@RunWith(RobolectricTestRunner::class)
class DspCommandTest {
    private val eq = "-3.2 30 0.3 -5.8 200 0.5 -0.5 1300 2 -3.8 1800 0.7 -3.5 7700 0.5"

    private fun frame(s: String) = s.split(" ").toTypedArray()

    @Test
    fun eqWriteIsLittleEndianWithGameFlagAndHalfFrequencyOnZero() {
        val f = DSPCommand.getTypeCQGain("DSP S", eq, isPk = false)
        // Gain -3.2 is sent as -32, which is e0 ff in little-endian, and frequency 30 as 1e 00.
        // The next register carries Q 0.3 as 300, which is 2c 01.
        assertEquals("4b 26 00 00 00 57 00 e0 ff 1e 00", f[0])
        assertEquals("4b 27 00 00 00 57 00 2c 01 00 00", f[1])
        assertEquals("4b 2e 00 00 00 57 00 dd ff 14 1e", f[8])
        assertEquals("4b 2f 00 00 00 57 00 f4 01 01 00", f[9])
        // Byte d2 of the fifth band's second register is 01 when isPk is false and 00 when it is
        // true. For ZERO, 7700 Hz is halved to 3850, sent as 0a 0f.
        assertEquals("4b 2f 00 00 00 57 00 f4 01 00 00", DSPCommand.getTypeCQGain("DSP S", eq, isPk = true)[9])
        assertEquals("4b 2e 00 00 00 57 00 dd ff 0a 0f", DSPCommand.getTypeCQGain("ZERO", eq, isPk = true)[8])
    }

    @Test
    fun tenReadRepliesDecodeToTheEqString() {
        connect(DeviceBaseInfo.ZERO_DSP) // ZERO keeps the frequency halved
        val out = listOf("27 2c 01 00 00", "29 f4 01 00 00", "2b d0 07 00 00", "2d bc 02 00 00", "2f f4 01 01 00",
            "26 e0 ff 0f 00", "28 c6 ff 64 00", "2a fb ff 8a 02", "2c da ff 84 03", "2e dd ff 0a 0f")
            .map { DSPCommand.decodeEQCommand(frame("4b ${it.take(2)} 00 00 00 52 00${it.drop(2)}")) }
        // Only the tenth reply completes the set, so the first nine decode to empty strings.
        assertEquals(List(9) { "" }, out.dropLast(1))
        assertEquals(eq, out.last())
        assertEquals("0 0 0 0 1", DSPCommand.mIirStr)
    }

    @Test
    fun micGainIsASignedByteOfHalfDecibels() {
        // -3 dB is -6 half-decibels, which is fa as a signed byte. A reply from another register
        // decodes to null.
        assertEquals("4b 65 00 00 00 57 00 fa 00 00 00", DSPCommand.saveADCCommand(-3))
        assertEquals(-3, DSPCommand.decodeDigitalAdc(frame("4b 65 00 00 00 52 00 fa 00 00 00")))
        assertNull(DSPCommand.decodeDigitalAdc(frame("4b 26 00 00 00 52 00 fa 00 00 00")))
    }
}
