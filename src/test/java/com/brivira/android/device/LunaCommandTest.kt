/*
 * Checks LUNACommand framing and reply parsing. Control calls send seven-byte requests through the
 * attached Link as read frames that expect an answer. Parsed replies reach the screen through
 * OnLUNADataListener or mAppGlobalVM. Parsing depends on the connected device, so the reply test
 * sets it first.
 */
package com.brivira.android.device

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.device.typec.luna.LUNACommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LUNA, LUNA AT, SPACE: 7-byte requests C1 A5 <cmd> …, replies A1 A5 <cmd> … */
@RunWith(RobolectricTestRunner::class)
class LunaCommandTest {
    @Before
    fun volumeTable() { // read from tail_volume.json when LUNACommand starts
        // Waits up to about five seconds in 10 ms steps for the table; it does not fail if the
        // table is still null.
        repeat(500) { if (LUNACommand.mVolumeLevelData == null) Thread.sleep(10) }
    }

    @Test
    fun writesAreRequestsOfSevenBytes() {
        val link = Link.attach()
        LUNACommand.changeVolume(30)
        // A volume of 30 is sent as 1E; the balance byte counts half steps here, so 2.5 goes out
        // as 05 and a reply byte of 06 reads back as 3.0.
        LUNACommand.changeBalance(isLeft = false, value = 2.5f)
        assertEquals(listOf("R C1 A5 04 1E 00 00 00", "R C1 A5 05 05 00 00 00"), link.frames)
    }

    @Test
    fun repliesReachTheScreenAndDreNeedsItsFirmware() {
        connect(DeviceBaseInfo.LUNA)
        val got = mutableListOf<String>()
        LUNACommand.setLUNADataListener(object : LUNACommand.OnLUNADataListener {
            override fun onFsBack(fs: String) { got += fs }
            override fun onVolumeBack(volume: Int, balance: Float) { got += "vol $volume $balance" }
            override fun onVolumeSuccessBack(volume: Int) { got += "vol $volume" }
            override fun onBalanceSuccessBack(balance: Float) { got += "bal $balance" }
            override fun onFilterBack(filter: String, gain: String, led: String) { got += "$filter $gain $led" }
            override fun onDacBack(dacMode: String) { got += dacMode }
            override fun onDreBack(dreEnable: Boolean) { got += "dre $dreEnable" }
        })
        val firmware = posted(mAppGlobalVM.firmwareVersion) {
            // The same A4 reply follows firmware A0 06 and again A0 07, yet only one "dre true" is
            // expected, so only the later firmware adds the DRE callback; the last firmware posted
            // reads V7.
            listOf("A2 00 1E 00 04", "05 00 06 00 00", "A1 21 00 00 00", "A0 06 00 00 00", "A4 01 00 00 00", "A0 07 00 00 00", "A4 01 00 00 00")
                .forEach { LUNACommand.parseReplyCommand("A1 A5 $it") }
        }
        assertEquals("V7", firmware)
        assertEquals(listOf("vol 30 -2.0", "bal 3.0", "DSD DoP128", "Class H", "Class H", "dre true"), got)
    }

    @Test
    fun anEchoedRequestIsSentAgain() = runBlocking {
        val link = Link.attach()
        // Sends whatever an earlier call left stored, then the frames are cleared so that only the
        // resend of the echoed C1 A5 request is checked.
        LUNACommand.reSendErrorCmd()
        link.frames.clear()
        LUNACommand.parseReplyCommand("C1 A5 02 01 00 00 00")
        LUNACommand.reSendErrorCmd()
        assertEquals(listOf("R C1 A5 02 01 00 00 00"), link.frames)
    }
}
