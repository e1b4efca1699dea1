/*
 * Checks Space2Command. Control calls write zero-padded 64-byte frames through the attached Link
 * without waiting for an answer. parseReplyCommand turns 4B 80 replies into OnSpace2DataListener
 * callbacks or a posted firmware version.
 */
package com.brivira.android.device

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.device.typec.space2.Space2Command
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SPACE II / PRO / PRO AT amp controls: 64-byte frames, writes without a reply */
@RunWith(RobolectricTestRunner::class)
class Space2CommandTest {
    @Test
    fun controlWritesAreWriteOnlyFramesAndVolumeIsSavedToFlash() {
        val link = Link.attach()
        Space2Command.changeVolume(45)
        Space2Command.changeBalance(isLeft = true, value = 3f)
        Space2Command.changeDreEnable(false)
        // Each frame, written as "W " plus 64 hex bytes joined by spaces, is 2 + 64 × 3 − 1 = 193
        // characters.
        assertTrue(link.frames.all { it.length == 2 + 64 * 3 - 1 })
        // Trailing zero padding is stripped before comparing. A volume of 45 is 2D, left balance 3
        // is FD (−3), and the DRE flag is inverted: off is written as 01.
        assertEquals(listOf("W 4B 01 85 01 2D", "W 4B 01 04", "W 4B 01 16 04", "W 4B 01 16 04 01 00 FD", "W 4B 01 32 01 01"),
            link.frames.map { it.replace(Regex("( 00)+$"), "") })
    }

    @Test
    fun repliesReachTheScreen() {
        val got = mutableListOf<String>()
        Space2Command.setSpace2DataListener(object : Space2Command.OnSpace2DataListener {
            override fun onADCGain(gain: Int) { got += "adc $gain" }
            override fun onVolumeBack(volume: Int) { got += "vol $volume" }
            override fun onFilterBack(filter: String) { got += filter }
            override fun onDACGain(dacGain: String) { got += dacGain }
            override fun onDacModeBack(dacMode: String) { got += dacMode }
            override fun onDreBack(dreEnable: Boolean) { got += "dre $dreEnable" }
            override fun onBalanceBack(balance: Float) { got += "bal $balance" }
        })
        // Eight replies give seven callbacks: 16 02 00 … adds nothing, F6 is −10, FD is −3, and
        // DRE 00 reads as true.
        listOf("85 00 2D", "02 00 00 F6", "11 00 03", "19 00 01", "1D 00 01", "32 00 00", "16 02 00 00 00 00", "16 02 01 00 FD 00")
            .forEach { Space2Command.parseReplyCommand("4B 80 $it 00 00") }
        assertEquals(listOf("vol 45", "adc -10", StringUtils.getString(R.string.slow_descent), StringUtils.getString(R.string.high_gain),
            "Class H", "dre true", "bal -3.0"), got)
        // The bytes 31 30 35 are ASCII "105".
        assertEquals("V105", posted(mAppGlobalVM.firmwareVersion) { Space2Command.parseReplyCommand("4B 80 0C 00 31 30 35 00") })
    }
}
