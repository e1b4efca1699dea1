/*
 * Checks MinoCommand EQ frames and reply decoding. setEqData writes one frame per call through the
 * attached Link, and parseReplyCommand posts decoded values to mAppGlobalVM. Each band is seven
 * bytes of type, offset gain, frequency and Q, big-endian.
 */
package com.brivira.android.device

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.EqDataIIR
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.model.enums.MinoColor
import com.brivira.android.device.bluetooth.mino.MinoCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MINO family over SPP: requests 11 00 00 <cmd> 00 <len> 00 00 00 …, replies 01 01 00 <cmd> … */
@RunWith(RobolectricTestRunner::class)
class MinoCommandTest {
    @Test
    fun userEqFrameHasSevenByteBandsAndFillersExceptForCommunityEqs() = runBlocking {
        connect(DeviceBaseInfo.MINO)
        val link = Link.attach()
        val eq = "-3.5 1000 0.7" + " 2 100 1".repeat(9)
        MinoCommand.setEqData(eq, EffectType.GAME_SOUND_EFFECTS)
        MinoCommand.setEqData(eq, EffectType.SOUND_COMMUNITY)
        val game = link.frames[0].split(" ").drop(1)
        // Nine header bytes and fifteen bands: the ten given plus five fillers.
        assertEquals(9 + 15 * 7, game.size)
        assertEquals("11 00 00 53 00 46 00 00 00", game.take(9).joinToString(" "))
        // Band 1 is gain (-3.5+12)*100 = 850 = 03 52, 1000 Hz = 03 E8 and Q 0.7*100 = 70 = 00 46.
        assertEquals("01 03 52 03 E8 00 46", game.subList(9, 16).joinToString(" ")) // type, (g+12)*100, f, q*100, big-endian
        assertEquals("03", game[9 + 4 * 7]) // game EQ: band 5 is type 3
        // The filler gain 04 B0 = 1200 is 0 dB, and Q 0A is 0.1.
        assertEquals("01 04 B0 00 28 00 0A", game.subList(9 + 10 * 7, 9 + 11 * 7).joinToString(" ")) // 40 Hz filler
        assertEquals(9 + 10 * 7, link.frames[1].split(" ").size - 1)
        assertEquals(listOf('W', 'W'), link.frames.map { it[0] })
    }

    @Test
    fun repliesArePosted() {
        val eq = posted(mAppGlobalVM.earphoneEqDataIirStr) {
            MinoCommand.parseReplyCommand("01 01 00 54 00 0E 00 00 00 01 03 52 03 E8 00 46 03 00 00 00 28 00 05")
        }
        // The second band's gain 00 00 gives -12 and its Q 05 gives 0.05; both are raised to the
        // floors.
        assertEquals(EqDataIIR("-3.5 1000 0.7 -11 40 0.1", "1 3"), eq) // gain floor -11 dB, Q floor 0.1
        assertEquals(MinoColor.PINK, posted(mAppGlobalVM.minoColor) { MinoCommand.parseReplyCommand("01 01 00 90 00 01 00 00 00 03") })
    }
}
