/*
 * Checks the ECHO command layer against literal frames. Requests go through the Link attached to
 * DeviceCommunicateHelper and are compared as hex text. Replies are fed to parseReplyCommand and
 * read back from mAppGlobalVM through posted.
 */
package com.brivira.android.device

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.HeadphoneBattery
import com.brivira.android.device.bluetooth.echo.ECHOCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ECHO over SPP: requests FF 04 00 <len> 00 1D <group> <cmd> …, replies FF 03 … <group+1> <cmd> … */
@RunWith(RobolectricTestRunner::class)
class EchoCommandTest {
    @Test
    fun eqEditsAndPresetAreWriteOnlyFrames() = runBlocking {
        val link = Link.attach()
        // A gain of -3 is sent as FF FD (16-bit two's complement) and Q 10 as 00 0A; all three
        // frames start with W, so none waits for a reply.
        ECHOCommand.updateGainValue(2, -3)
        ECHOCommand.updateQValue(2, 10)
        ECHOCommand.setVoiceEQ(1)
        assertEquals(listOf("W FF 04 00 04 00 1D 0A 06 02 02 FF FD", "W FF 04 00 04 00 1D 0A 07 02 02 00 0A",
            "W FF 04 00 01 00 1D 0A 03 04"), link.frames)
    }

    @Test
    fun repliesArePosted() {
        val battery = posted(mAppGlobalVM.leftRightHeadphoneBatteryLevel) {
            // 0x3C is 60 and 0x50 is 80; the expected pair lists the 0x3C value first.
            ECHOCommand.parseReplyCommand("FF 03 00 05 00 1D 03 16 00 00 50 00 3C") // 00: right ear first
        }
        assertEquals(HeadphoneBattery(60, 80), battery)
        ECHOCommand.parseReplyCommand("FF 03 00 04 00 1D 03 10 31 2E 30 35")
        assertEquals("1.05", mAppGlobalVM.bluetoothHeadsetFirmwareVersion.get())
        assertEquals(5, posted(mAppGlobalVM.presetEqIndex) { ECHOCommand.parseReplyCommand("FF 03 00 01 00 1D 0B 02 3F") })
    }

    @Test
    fun customEqIsSavedAfterTenAcks() {
        fun acks(n: Int) = posted(mAppGlobalVM.echoCustomEffectSaveState) {
            repeat(n) { ECHOCommand.parseReplyCommand("FF 03 00 00 00 1D 0B 06") }
        }
        // any stops at the first ack that posts, so between one and ten acks are sent and the nine
        // after it start a fresh count.
        assertTrue("no save after ten acks", (1..10).any { acks(1) != null }) // finishes a count left by an earlier run
        assertNull(acks(9))
        assertEquals(true, acks(1))
    }
}
