/*
 * Walks one account through its whole life from the drawer: register with a code read from the
 * server, log out, reset the password and log in with the new one, then delete the account. The
 * drawer's user name label is checked after each step. The server's member list confirms the
 * stored password and the deletion. fill is shared by the register, reset and login forms.
 */
package com.brivira.android.jobs

import android.widget.CheckBox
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

@RunWith(RobolectricTestRunner::class)
class Job13AccountTest {
    @After fun stop() = Host.stop()

    @Test fun registerLogOutResetLogInDelete() {
        val server = Host.startServer(); Host.agreed(); Host.grantPermissions()
        val main = deviceList()
        val phone = "13800001234"
        fun name() = main.findViewById<TextView>(R.id.tv_user_name).text.toString()
        // 抽屉 → 登录 → 注册 (验证码取自服务器发出的那条)
        Host.tap(main, R.id.iv_left); Host.tap(main, R.id.tv_login)
        var login = Host.next()!!
        // Fills the phone and password fields; with sendCode it first taps send code and then
        // copies the code the server recorded for this phone, since that code exists only after
        // the tap. The agreement box is looked up as nullable, so a form without it skips the
        // click.
        fun fill(a: android.app.Activity, pw: String, sendCode: Boolean = true) {
            a.findViewById<EditText>(R.id.et_mobile_email).setText(phone)
            if (sendCode) { Host.tap(a, R.id.cv_send_code, 1000); a.findViewById<EditText>(R.id.et_verification_code).setText(server.codes[phone]) }
            a.findViewById<EditText>(R.id.et_password).setText(pw)
            a.findViewById<CheckBox?>(R.id.cb_readAgree)?.performClick()
        }
        Host.tap(login, R.id.rb_register); fill(login, "first123"); Host.tap(login, R.id.tv_register, 1500)
        assertTrue(login.isFinishing)
        assertEquals("first123", server.members.single { it.phone == phone }.password)
        // The label must change from the not-logged-in text to the registered user's name.
        assertEquals("user1234", name())
        // 退出登录
        Host.tap(main, R.id.tv_log_out); Host.tap(main, R.id.tv_confirm)
        assertEquals(main.getString(R.string.not_logged_in), name())
        // 忘记密码: 重置后用新密码登录
        Host.tap(main, R.id.tv_login); login = Host.next()!!
        Host.tap(login, R.id.tv_forgot_password)
        val forgot = Host.next()!!
        fill(forgot, "second123"); Host.tap(forgot, R.id.tv_set_new_password, 1500)
        assertTrue(forgot.isFinishing)
        // The login form is filled again without a code, because password login asks for none.
        fill(login, "second123", sendCode = false); Host.tap(login, R.id.tv_login, 1500)
        assertTrue(login.isFinishing)
        assertEquals("user1234", name())
        // 注销账号
        Host.tap(main, R.id.tv_account_cancellation); Host.tap(main, R.id.tv_confirm, 1000)
        assertTrue(server.members.none { it.phone == phone })
        assertEquals(main.getString(R.string.not_logged_in), name())
    }
}
