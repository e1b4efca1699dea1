/*
 * Runs the first launch as a user sees it. SplashActivity starts from a launcher intent against
 * the Host server and shows the consent dialog. Each of the dialog's two text links starts
 * UserPrivacyAgreementActivity with a LoadType extra. The privacy page is built from the intent
 * that the second link started. Confirming the dialog starts MainActivity, records consent in
 * CacheUtil and finishes the splash.
 */
package com.brivira.android.jobs

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.brivira.android.R
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.ui.activity.MainActivity
import com.brivira.android.ui.activity.SplashActivity
import com.brivira.android.ui.activity.user.UserPrivacyAgreementActivity
import com.brivira.host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class Job01LaunchTest {
    @After fun stop() = Host.stop()

    @Test
    fun firstRunConsentOpensAgreementsThenMain() {
        Host.startServer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        Host.idle(1200)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // 点击正文中的两个协议链接
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        // The links are the ClickableSpans in the dialog text, taken in span order; the first is
        // expected to open the user agreement and the second the privacy policy.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[0].onClick(content)
        // Each started intent is read right after its click, so user and privacy hold one intent
        // each.
        val user = shadowOf(splash).nextStartedActivity
        Host.idle(900)
        links[1].onClick(content)
        val privacy = shadowOf(splash).nextStartedActivity
        assertEquals(UserPrivacyAgreementActivity::class.java.name, privacy.component?.className)
        assertEquals(UserPrivacyAgreementActivity.LOAD_TYPE_USERAGREEMENT, user.getIntExtra("LoadType", -1))
        assertEquals(UserPrivacyAgreementActivity.LOAD_TYPE_PRIVACYPOLICY, privacy.getIntExtra("LoadType", -1))
        val page = Robolectric.buildActivity(UserPrivacyAgreementActivity::class.java, privacy).setup().get()
        val main = page.findViewById<ViewGroup>(R.id.main)
        // The WebView is looked for among the direct children of R.id.main; single fails if there
        // is none or more than one.
        val web = (0 until main.childCount).map { main.getChildAt(it) }.filterIsInstance<WebView>().single()
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/PrivacyPolicy"))
        // 同意后进入首页
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(CacheUtil.isAgreePrivacyPolicy && splash.isFinishing)
    }
}
