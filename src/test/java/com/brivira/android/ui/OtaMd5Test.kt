/*
 * Checks that the firmware download listener accepts a file only when its MD5 matches the fileKey
 * in the OTAResponse. A 4096-byte buffer is hashed to upper-case hex to build the response. The
 * file is first written with byte 100 set to zero, which must leave mOTAFilePath empty. It is then
 * written unchanged, which must set mOTAFilePath to the file's path.
 */
package com.brivira.android.ui

import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.android.ui.activity.bluetooth.FirmwareUpgradeActivity
import com.brivira.android.ui.activity.bluetooth.OtaDownLoadListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.MessageDigest

/** A downloaded earbud firmware is used only if its MD5 is the fileKey the server gave */
@RunWith(RobolectricTestRunner::class)
class OtaMd5Test {
    @Test
    fun aFileWhoseMd5IsNotTheFileKeyIsRefused() {
        // Built without setup(): the test needs only the instance, its cacheDir and mOTAFilePath.
        val activity = Robolectric.buildActivity(FirmwareUpgradeActivity::class.java).get()
        val good = ByteArray(4096) { it.toByte() }
        val key = MessageDigest.getInstance("MD5").digest(good).joinToString("") { "%02X".format(it) }
        val ota = OTAResponse("MINO", key, "1", null, null, null, null, "fw/MINO.bin", "1.0.1", 0, "")
        val file = File(activity.cacheDir, "MINO.bin")
        // Byte 100 holds 100 in the good buffer, so setting it to 0 changes the content and with
        // it the MD5.
        file.writeBytes(good.copyOf().also { it[100] = 0 })
        OtaDownLoadListener(activity, ota).onDownLoadSuccess("ota", file.path, file.length())
        assertEquals("", activity.mOTAFilePath)
        file.writeBytes(good)
        OtaDownLoadListener(activity, ota).onDownLoadSuccess("ota", file.path, file.length())
        assertEquals(file.path, activity.mOTAFilePath)
    }
}
