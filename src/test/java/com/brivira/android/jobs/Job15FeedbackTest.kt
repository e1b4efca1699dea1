/*
 * Sends feedback with text and three pictures. The add cell opens the system photo picker, and the
 * test answers with a ClipData of three uris. After submit, the server must hold exactly one
 * feedback with that text and three image paths, each stored as a non-empty file.
 */
package com.brivira.android.jobs

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.provider.MediaStore
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brivira.android.R
import com.brivira.host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Job15FeedbackTest {
    @After fun stop() = Host.stop()

    @Test fun feedbackWithThreePictures() {
        val server = Host.startServer(); Host.agreed(); Host.grantPermissions()
        Host.login(server)
        val main = deviceList()
        Host.tap(main, R.id.iv_left); Host.tap(main, R.id.tv_feedback_suggestions)
        val fb = Host.next()!!
        fb.findViewById<EditText>(R.id.et_feedback_content).setText("Left earbud crackles")
        // 点"添加"格, 系统照片选择器交回三张图片
        val list = fb.findViewById<RecyclerView>(R.id.rv_picture_list)
        // While no picture is in the list, child 0 is the add cell.
        list.getChildAt(0).performClick(); Host.idle(300)
        val pick = shadowOf(fb).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        val uris = Host.gallery(3)
        // The three uris travel in clipData, one item each, which is how a multi-select pick
        // returns them.
        val clip = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])); addItem(ClipData.Item(uris[2])) }
        shadowOf(fb).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        Host.idle(500)
        // Three items means each picked image became one entry.
        assertEquals(3, list.adapter!!.itemCount)
        Host.tap(fb, R.id.tv_submit, 3000)
        val sent = server.feedbacks.single()
        assertEquals("Left earbud crackles", sent.get("content").asString)
        // images is a single comma-separated string of stored paths; each one is looked up in the
        // server's files below.
        val images = sent.get("images").asString.split(",")
        assertEquals(3, images.size)
        assertTrue(images.all { server.files[it]!!.isNotEmpty() })
    }
}
