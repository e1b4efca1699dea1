/*
 * Starts the main screen with the server running, the agreement accepted and permissions granted,
 * opens the help page from the toolbar's more item, and checks that its WebView was given the
 * server's help article. The article text is looked for in the data Robolectric's shadow records
 * from the last loadData call, not in any rendered output.
 */
package com.brivira.android.jobs

import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.brivira.android.R
import com.brivira.android.ui.activity.MainActivity
import com.brivira.host.Host
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Job12HelpTest {
    @After fun stop() = Host.stop()

    @Test fun helpMenuShowsTheServersArticle() {
        Host.startServer(); Host.agreed(); Host.grantPermissions()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.idle(1000)
        main.findViewById<Toolbar>(R.id.include_toolbar).menu.performIdentifierAction(R.id.main_more, 0)
        Host.idle(300)
        val guide = Host.next()!!
        Host.idle(1500)
        val root = guide.findViewById<ViewGroup>(R.id.main)
        // single requires exactly one WebView among the root's direct children; a nested or second
        // WebView makes it throw.
        val web = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<WebView>().single()
        assertTrue(shadowOf(web).lastLoadData.data.contains("How to use the BRIVIRA app."))
    }
}
