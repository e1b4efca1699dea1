/*
 * The start of the app under Robolectric, run by start.sh (not a test: its name keeps it out of `mvn test`).
 * Robolectric creates the Application of the manifest; this starts the server stand-in and points the app at it,
 * attaches the device stand-ins named in -Dlaunch.usb / -Dlaunch.bt (names separated by ','), then launches the
 * manifest's MAIN/LAUNCHER activity as a launcher does, runs the main looper for -Dlaunch.seconds, follows each
 * activity the app starts, and for each screen prints its visible texts and saves a PNG under target/screens/.
 * -Dlaunch.agreed=true: the privacy policy was agreed on an earlier run. It taps nothing.
 */
package com.brivira.host

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostUsbManager::class, HostBluetoothDevice::class], qualifiers = "w360dp-h800dp-xhdpi")
class Launcher {
    @Test
    fun launch() {
        fun names(key: String) = System.getProperty(key).orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        Host.startServer()
        names("launch.usb").forEach { Host.attachUsb(it) }
        names("launch.bt").forEach { Host.attachBt(it) }
        Host.grantPermissions()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        if (System.getProperty("launch.agreed") == "true") Host.agreed()

        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Host.app.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val settle = 3000L
        val end = System.currentTimeMillis() + (System.getProperty("launch.seconds") ?: "30").toLong() * 1000
        var screens = 0
        var current = start(main) ?: error("no launcher activity in the manifest")
        val back = ArrayDeque<ActivityController<Activity>>()
        var since = System.currentTimeMillis()
        var shown: List<String>? = null
        while (System.currentTimeMillis() < end) {
            Host.idle(100)
            val next = shadowOf(Host.app).nextStartedActivity
            if (next != null) {
                if (shown == null) Host.dump("%02d".format(++screens), current.get())
                val controller = start(next) ?: continue
                current.pause().stop()
                if (current.get().isFinishing) current.destroy() else back.addLast(current)
                current = controller
            } else if (current.get().isFinishing && back.isNotEmpty()) {
                // back to the activity under it, as the system does
                current.pause().stop().destroy()
                current = back.removeLast()
                while (current.get().isFinishing && back.isNotEmpty()) current = back.removeLast().also { current.destroy() }
                println("[launcher] back to ${current.get().javaClass.name}")
                current.restart().resume()
            } else {
                if (shown == null && System.currentTimeMillis() - since > settle) shown = Host.dump("%02d".format(++screens), current.get())
                continue
            }
            since = System.currentTimeMillis()
            shown = null
        }
        // the last screen again if it changed since
        if (shown == null || Host.windows(current.get()).flatMap { Host.texts(it) } != shown) Host.dump("%02d".format(++screens), current.get())
    }

    /** Builds and shows the activity [intent] resolves to in this app; null (and a note) for anything else */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): ActivityController<Activity>? {
        val target = intent.component?.className
            ?: Host.app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == Host.app.packageName }?.name
        if (target == null) {
            println("[launcher] started outside the app: $intent")
            return null
        }
        println("[launcher] start $target")
        return Robolectric.buildActivity(Class.forName(target) as Class<Activity>, intent).setup()
    }

    @After
    fun stop() = Host.stop()
}
