/*
 * Opens each user form on its own, fills it with one small mistake, taps its submit button, and
 * expects the matching message in a toast; the register case also checks that the screen stays
 * open. open builds an activity through its full lifecycle, fill sets EditText fields by id, and
 * tap clicks a button and polls for a toast. Only the register test starts a server; the other
 * messages come without one.
 */
package com.brivira.android.ui

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.brivira.android.R
import com.brivira.android.ui.activity.user.EditInformationActivity
import com.brivira.android.ui.activity.user.ForgotPasswordActivity
import com.brivira.android.ui.activity.user.LoginRegisterActivity
import com.brivira.android.ui.activity.user.SuggestionFeedbackActivity
import com.brivira.host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Each form turns a harmless mistake into its message, and goes no further */
@RunWith(RobolectricTestRunner::class)
class FormsTest {
    private fun <A : Activity> open(c: Class<A>): A = Robolectric.buildActivity(c).setup().get()

    /**
     * Returns the activity itself through apply, so open(...).fill(...) chains; a missing id or a
     * view that is not an EditText throws.
     */
    private fun <A : Activity> A.fill(vararg fields: Pair<Int, String>) = apply { fields.forEach { (id, s) -> findViewById<EditText>(id).setText(s) } }

    /** Taps [button] and returns the text of the toast it brings */
    private fun Activity.tap(button: Int): String? {
        findViewById<View>(button).performClick()
        // Polls up to 100 rounds of 50 ms idle; the first toast found ends the wait and its
        // toast_message text is returned, or null if the toast lacks that view. With no toast at
        // all it returns null after 5 s of idle time.
        repeat(100) {
            Host.idle(50)
            ShadowToast.getLatestToast()?.let { return it.view?.findViewById<TextView>(R.id.toast_message)?.text?.toString() }
        }
        return null
    }

    @After
    fun stop() = Host.stop()

    @Test
    fun loginWithoutAPassword() {
        val a = open(LoginRegisterActivity::class.java).fill(R.id.et_mobile_email to "fan@brivira.com")
        assertEquals(a.getString(R.string.password_login), a.tap(R.id.tv_login))
    }

    @Test
    fun registerWithAWrongCode() {
        Host.startServer()
        val a = open(LoginRegisterActivity::class.java)
        a.findViewById<View>(R.id.rb_register).performClick() // the tabs start each form empty
        a.fill(R.id.et_mobile_email to "fan@brivira.com", R.id.et_password to "secret1", R.id.et_verification_code to "123456")
        // The box is ticked directly, so the wrong code is the only mistake left.
        a.findViewById<CheckBox>(R.id.cb_readAgree).isChecked = true
        assertEquals("verification code error", a.tap(R.id.tv_register))
        assertFalse(a.isFinishing)
    }

    @Test
    fun resetPasswordForAnAccountThatIsNoPhoneOrEmail() {
        val a = open(ForgotPasswordActivity::class.java)
            .fill(R.id.et_mobile_email to "fan", R.id.et_password to "secret1", R.id.et_verification_code to "123456")
        // fan is neither a phone number nor an email, which is the one mistake this form is given.
        assertEquals(a.getString(R.string.phone_email_error), a.tap(R.id.tv_set_new_password))
    }

    @Test
    fun feedbackWithoutText() {
        val a = open(SuggestionFeedbackActivity::class.java)
        assertEquals(a.getString(R.string.feedback_content_placeholder), a.tap(R.id.tv_submit))
    }

    @Test
    fun profileWithoutANickname() {
        // The nickname is cleared, so save sees an empty value.
        val a = open(EditInformationActivity::class.java).fill(R.id.et_nickname to "")
        assertEquals(a.getString(R.string.nickname_placeholder), a.tap(R.id.tv_save))
    }
}
