package com.brivira.android.jobs

import android.app.Activity
import android.view.View
import com.brivira.android.R
import com.brivira.android.ui.activity.MainActivity
import com.brivira.host.Host
import org.robolectric.Robolectric

/** The device list as the app opens it, its app-update prompt closed */
fun deviceList(): Activity = closeUpdatePrompt(Robolectric.buildActivity(MainActivity::class.java).setup().get())

/** Closes the app-update prompt over [main] (if it comes within 3 s) */
fun closeUpdatePrompt(main: Activity): Activity = main.also {
    Host.waitFor(it, R.id.tv_cancel, 3000)
    // findViewById returns null when no prompt came, so there is nothing to click and no failure.
    it.findViewById<View>(R.id.tv_cancel)?.performClick()
}
