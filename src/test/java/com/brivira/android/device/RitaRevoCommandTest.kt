/*
 * Checks RITA and REVO EQ frames and reply decoding. setAllEqData writes the EQ through the
 * attached Link, and for RITA a DAC frame after it. parseReplyCommand posts the decoded values to
 * mAppGlobalVM. Both devices use seven-byte big-endian bands and pad a five-band game EQ with
 * fillers, RITA to twelve bands and REVO to eight.
 */
package com.brivira.android.device

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.HeadphoneBattery
import com.brivira.android.data.HeadphoneStatus
import com.brivira.android.data.model.EqDataIIR
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.device.bluetooth.revo.RevoCommand
import com.brivira.android.device.bluetooth.rita.RITACommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** RITA and REVO over SPP: requests FF A1 <len> <cmd> … AA, replies FF A2 <len> <cmd> … */
@RunWith(RobolectricTestRunner::class)
class RitaRevoCommandTest {
    private val gameEq = "-3.5 1000 0.7 2 100 1 0 200 1 0 400 1 4 8000 2"

    /**
     * Drops the W mark and the head bytes, then the last byte (the AA trailer of a request), and
     * splits the rest into seven-byte bands.
     */
    private fun bands(frame: String, head: Int) = frame.split(" ").drop(1 + head).dropLast(1).chunked(7).map { it.joinToString(" ") }

    @Test
    fun ritaGameEqFillsTwelveBandsThenSetsTheDac() = runBlocking {
        connect(DeviceBaseInfo.RITA)
        val link = Link.attach()
        RITACommand.setAllEqData(gameEq, true, RITACommand.gameSoundEffectsSupplement, -5.5)
        // Length 56 is 86: the 2B command, the 0C band count and 12 × 7 band bytes.
        assertEquals("W FF A1 56 2B 0C", link.frames[0].take(16))
        val b = bands(link.frames[0], 5)
        assertEquals(12, b.size)
        assertEquals("01 FE A2 03 E8 00 46", b[0]) // type, gain*100 (two's complement), freq, q*100, big-endian
        assertEquals("03 01 90 1F 40 00 C8", b[4]) // game EQ: band 5 is type 3
        assertEquals("01 00 00 00 78 00 0A", b[11]) // 120 Hz filler
        assertEquals("W FF A1 04 2F 02 05 05 AA", link.frames[1])
    }

    @Test
    fun ritaRepliesArePosted() {
        val eq = posted(mAppGlobalVM.earphoneEqDataIirStr) {
            RITACommand.parseReplyCommand("FF A2 56 0B 0C 01 FE A2 03 E8 00 46" + " 01 00 00 00 14 00 4B".repeat(11))
        }
        // Each filler reply band 01 00 00 00 14 00 4B reads as gain 0, 0x14 = 20 Hz and 0x4B = 75,
        // which is Q 0.75.
        assertEquals(EqDataIIR("-3.5 1000 0.7" + " 0 20 0.75".repeat(11), List(12) { "1" }.joinToString(" ")), eq)
        assertEquals(-5.5, posted(mAppGlobalVM.dacValueCallback) { RITACommand.parseReplyCommand("FF A2 04 0F 02 05 05") })
        // One 0x50 byte gives 80 for both ears, and the same reply sets the charging status that
        // is checked next.
        assertEquals(HeadphoneBattery(80, 80), posted(mAppGlobalVM.leftRightHeadphoneBatteryLevel) { RITACommand.parseReplyCommand("FF A2 03 02 01 50") })
        assertEquals(true, mAppGlobalVM.headphoneChargingStatus.value)
        assertEquals(false, posted(mAppGlobalVM.eqDataSetCallback) { RITACommand.parseReplyCommand("FF A2 02 24 00") })
    }

    @Test
    fun revoGameEqHasEightBandsAndNoDacWithoutOne() = runBlocking {
        connect(DeviceBaseInfo.REVO)
        val link = Link.attach()
        RevoCommand.setAllEqData(gameEq, true, RevoCommand.gameSoundEffectsSupplement)
        assertEquals(1, link.frames.size)
        // 3A is 58: the command, the count and 8 × 7 band bytes; the single frame shows that no
        // DAC write follows.
        assertEquals("W FF A1 3A 2B 08", link.frames[0].take(16))
        val b = bands(link.frames[0], 5)
        assertEquals(listOf("01 FE A2 03 E8 00 46", "03 01 90 1F 40 00 C8", "01 00 00 00 3C 00 0A"), listOf(b[0], b[4], b[7]))
    }

    @Test
    fun revoBatteryCarriesBothEarsAndTheCase() {
        connect(DeviceBaseInfo.REVO)
        // Each ear has a flag and a level, then comes the case: 01/50 is true and 80, 00/46 is
        // false and 70, and 1E is 30.
        val reply = "FF A2 06 02 01 50 00 46 1E"
        assertEquals(HeadphoneBattery(80, 70), posted(mAppGlobalVM.leftRightHeadphoneBatteryLevel) { RevoCommand.parseReplyCommand(reply) })
        assertEquals(HeadphoneStatus(true, false), mAppGlobalVM.leftRightHeadphoneStatus.value)
        assertEquals(30, mAppGlobalVM.chargeCompartmentBatteryLevel.value)
    }
}
