/*
 * Logs in, opens the profile editor from the drawer, sets a nickname, picks an avatar through an
 * ACTION_PICK result fed back by Robolectric, and saves. Afterwards the logged-in user must hold
 * the new name and an avatar path under upload/ whose stored file is non-empty, and the drawer
 * must show the new name.
 */
package com.brivira.android.jobs

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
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
class Job14EditProfileTest {
    @After fun stop() = Host.stop()

    @Test fun nicknameAndAvatar() {
        val server = Host.startServer(); Host.agreed(); Host.grantPermissions()
        val me = Host.login(server)
        val main = deviceList()
        Host.tap(main, R.id.iv_left); Host.tap(main, R.id.tv_modify_personal_information)
        val edit = Host.next()!!
        edit.findViewById<EditText>(R.id.et_nickname).setText("Luna Fan")
        // 头像: 从相册选一张
        Host.tap(edit, R.id.profile_image)
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // receiveResult answers the pick intent with RESULT_OK and the single uri from
        // Host.gallery(1) as its data.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Host.gallery(1)[0]))
        Host.tap(edit, R.id.tv_save, 2000)
        assertEquals("Luna Fan", me.name)
        assertTrue(me.avatar, me.avatar.startsWith("upload/") && server.files[me.avatar]!!.isNotEmpty())
        assertEquals("Luna Fan", main.findViewById<TextView>(R.id.tv_user_name).text.toString())
    }
}
