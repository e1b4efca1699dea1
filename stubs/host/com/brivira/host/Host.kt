/*
 * The host's side of a run under Robolectric, shared by the launcher and the tests: starts the server stand-in and
 * points the app's settings at it, attaches device stand-ins by name, advances the main looper while background
 * threads run, and dumps a screen (visible texts, PNG under target/screens/). App classes are named by string so that
 * stubs/host compiles on its own. src/test/resources/robolectric.properties names the shadows of HostShadows.kt for
 * every test; the launcher adds @GraphicsMode(NATIVE) for its screenshots.
 */
package com.brivira.host

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.usb.UsbManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

object Host {
    /** USB stand-ins by UsbDevice name, Bluetooth stand-ins by address */
    val usb = ConcurrentHashMap<String, UsbStandIn>()
    val bt = ConcurrentHashMap<String, BtStandIn>()
    @Volatile var stopped = false
    /** What the app threw on the main thread and nothing caught (the system would end the app): idle() throws it */
    @Volatile private var crash: Throwable? = null
    var server: ServerStandIn? = null
    private val bonded = mutableSetOf<BluetoothDevice>()
    private var toasts = 0
    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Starts the server stand-in and points ApiService's SERVER_URL_* and BASEPATH_* settings at it; external storage is mounted, so downloads land in the app's own folder */
    fun startServer(): ServerStandIn {
        stopped = false
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { _, e -> crash = e }
        val s = ServerStandIn().start()
        server = s
        val api = Class.forName("com.brivira.android.app.network.ApiService").getField("Companion").get(null)
        for ((k, v) in listOf("SERVER_URL" to s.url, "BASEPATH" to s.url + "/files/"))
            for (suffix in listOf("", "_DOMESTIC", "_ABROAD")) api.javaClass.getMethod("set$k$suffix", String::class.java).invoke(api, v)
        println("[host] server stand-in at ${s.url}")
        return s
    }

    /** The user agreed to the privacy policy on an earlier run: the app's storage holds it */
    fun agreed() {
        val cache = Class.forName("com.brivira.android.app.util.CacheUtil").getField("INSTANCE").get(null)
        cache.javaClass.getMethod("setAgreePrivacyPolicy", Boolean::class.java).invoke(cache, true)
    }

    /** The permissions the app asks for, as granted earlier by the user */
    fun grantPermissions() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*(info.requestedPermissions ?: emptyArray()))
    }

    /** Plugs in a USB device stand-in by its product name */
    fun attachUsb(name: String): UsbStandIn {
        stopped = false
        val s = when {
            name.contains("LUNA") || name == "BRIVIRA-SPACE" -> LunaStandIn(name)
            Regex("STARGATE|DSP M|OLA II|SPACE").containsMatchIn(name) -> TtgkStandIn(name)
            else -> DspStandIn(name)
        }
        usb[s.device.deviceName] = s
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(s.device, true)
        println("[host] USB $name (${s.javaClass.simpleName})")
        return s
    }

    /** Pairs and connects a Bluetooth earphone stand-in by its name */
    fun attachBt(name: String): BtStandIn {
        stopped = false
        val s = when {
            name.contains("MINO") -> MinoStandIn(name)
            name.contains("ECHO") -> EchoStandIn(name)
            else -> RitaStandIn(name)
        }
        bt[s.address] = s
        bonded += s.device
        shadowOf(BluetoothAdapter.getDefaultAdapter()).apply { setEnabled(true); setBondedDevices(bonded.toSet()) }
        println("[host] Bluetooth $name ${s.address} (${s.javaClass.simpleName})")
        return s
    }

    /** Runs the main looper for [ms] of its clock, in steps, letting background threads run meanwhile */
    fun idle(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 50)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            crash?.let { crash = null; throw AssertionError("the app crashed", it) }
            back()
            left -= step
        }
    }

    /** The activity on top finished: it ends and the one under it comes back, as the system does */
    private fun back() {
        while (built.size > 1 && built.last().get().isFinishing) {
            built.removeLast().pause().stop().destroy()
            if (!built.last().get().isFinishing) built.last().restart().resume()
        }
    }

    /** Prints the visible texts of [activity] (and of its shown dialogs, and a new toast) and saves PNGs as target/screens/<tag>-*; returns the texts */
    fun dump(tag: String, activity: Activity): List<String> {
        val dir = File("target/screens").apply { mkdirs() }
        val name = "$tag-${activity.javaClass.simpleName}"
        println("[screen] $name")
        val windows = windows(activity)
        val all = mutableListOf<String>()
        windows.forEachIndexed { i, v ->
            if (i > 0) println("  [dialog $i]")
            texts(v).forEach { println("  $it"); all += it }
            if (v.width > 0 && v.height > 0) {
                val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                v.draw(Canvas(bmp))
                File(dir, if (i == 0) "$name.png" else "$name-dialog$i.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            val toast = ShadowToast.getLatestToast()
            println("  [toast] " + (ShadowToast.getTextOfLatestToast() ?: toast?.view?.let { texts(it, false).joinToString(" ") }))
        }
        return all
    }

    /** The activity's window and the dialogs shown over it */
    fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** The texts of the TextViews under [v] that are shown (all of them for a view in no window, like a toast's) */
    fun texts(v: View, shownOnly: Boolean = true): List<String> = when {
        shownOnly && !v.isShown || v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), shownOnly) }
        else -> emptyList()
    }

    /** Ends the stand-ins' threads and the server */
    fun stop() {
        // the app is left as the system ends it: the activities built here are destroyed, last first (their timers end);
        // only the last one is still resumed
        built.asReversed().forEachIndexed { i, c -> runCatching { if (i == 0) c.pause().stop().destroy() else c.destroy() } }
        built.clear()
        stopped = true
        server?.stop()
        server = null
        usb.clear(); bt.clear(); bonded.clear()
        toasts = 0
        // the next test has a new Application: the app's USB/Bluetooth helpers, which keep the one they were made with, start anew
        for (c in listOf("usb.UsbHelper", "bluetooth.BluetoothHelper"))
            Class.forName("com.brivira.lib_device_connect.device.$c").getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // and utilcode's SPUtils, which keeps the preferences of the Application it was first asked in (the language chosen there)
        (Class.forName("com.blankj.utilcode.util.SPUtils").getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Builds and shows the activity the app started last, as the system would (null if none): the one it covers stops, or ends if it finished */
    @Suppress("UNCHECKED_CAST")
    fun next(): Activity? = shadowOf(app).nextStartedActivity?.let {
        built.lastOrNull()?.let { c -> c.pause().stop(); if (c.get().isFinishing) built.removeLast().destroy() }
        org.robolectric.Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().also { c -> built += c }.get()
    }

    /** Runs the looper until [a] (or a popup over it) shows the view [id], at most [ms] */
    fun waitFor(a: Activity, id: Int, ms: Long = 10000) {
        var left = ms
        while (a.findViewById<View>(id) == null && left > 0) { idle(50); left -= 50 }
    }

    /** Taps the view [id] of [a] (or of a popup over it), which must be shown (its nearest clickable view), then runs the looper for [ms] */
    fun tap(a: Activity, id: Int, ms: Long = 500) =
        press(a.findViewById<View>(id)?.takeIf { it.isShown } ?: error("${a.resources.getResourceEntryName(id)} not on screen"), ms)

    /** A member logged in on an earlier run: the account and its token on the server, the token and user in the app's storage */
    fun login(s: ServerStandIn, phone: String = "13800001234"): ServerStandIn.Member {
        val m = ServerStandIn.Member("800", phone, "pw123456", "user" + phone.takeLast(4)).also { s.members += it; s.tokens["t-800"] = it }
        val cache = Class.forName("com.brivira.android.app.util.CacheUtil").getField("INSTANCE").get(null)
        val user = Class.forName("com.brivira.android.data.model.bean.response.UserInfoResponse")
        cache.javaClass.getMethod("setToken", String::class.java).invoke(cache, "t-800")
        cache.javaClass.getMethod("setUser", user).invoke(cache, com.google.gson.Gson().fromJson("{id:'800',phone:'$phone',name:'${m.name}'}", user))
        return m
    }

    /** Taps what shows [text] on [a] or a popup over it (its nearest clickable view), then runs the looper for [ms] */
    fun tap(a: Activity, text: String, ms: Long = 500) {
        fun find(v: View): View? = if (!v.isShown) null else if (v is TextView && v.text?.toString()?.trim() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        press(windows(a).firstNotNullOfOrNull { find(it) } ?: error("\"$text\" not on screen: ${windows(a).flatMap { texts(it) }}"), ms)
    }

    /** A finger on [view]: its nearest clickable view takes the tap; then the looper runs for [ms] */
    private fun press(view: View, ms: Long) {
        var v = view
        while (!v.isClickable) v = v.parent as? View ?: error("$view can't be tapped")
        v.performClick(); idle(ms)
    }

    /** The device list as the app opens it (consent given and permissions granted earlier): taps the device [name], returns its page */
    @Suppress("UNCHECKED_CAST")
    fun openDevice(name: String): Activity {
        agreed(); grantPermissions()
        val main = org.robolectric.Robolectric.buildActivity(Class.forName("com.brivira.android.ui.activity.MainActivity") as Class<Activity>).setup().also { built += it }.get()
        idle(1000)
        tap(main, name, 1000)
        return next() ?: error("$name opened nothing")
    }

    /** The phone's gallery: [count] small JPEG pictures served as MediaStore serves them (authority "media": the _data column and the file); returns their content Uris */
    fun gallery(count: Int): List<android.net.Uri> {
        val dir = File(app.cacheDir, "gallery").apply { mkdirs() }
        val files = (1..count).map { File(dir, "IMG_$it.jpg").apply { outputStream().use { o -> Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o) } } }
        val media = object : android.content.ContentProvider() {
            fun file(uri: android.net.Uri) = files[uri.lastPathSegment!!.toInt() - 1]
            override fun onCreate() = true
            // Every query answers with the single _data column, whatever projection, selection or
            // sort order it is given, and has a row only when the last path segment is all digits.
            // MediaStore's provider returns the columns asked for and applies the selection.
            override fun query(uri: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                android.database.MatrixCursor(arrayOf("_data")).apply { if (uri.lastPathSegment!!.all { it.isDigit() }) addRow(arrayOf(file(uri).path)) }
            override fun openFile(uri: android.net.Uri, mode: String) = android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
            // Every Uri reports image/jpeg here, including a collection Uri. Inserts give null,
            // and deletes and updates change nothing, whereas MediaStore's provider stores and
            // changes rows.
            override fun getType(uri: android.net.Uri) = "image/jpeg"
            override fun insert(uri: android.net.Uri, v: android.content.ContentValues?) = null
            override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
        }
        media.attachInfo(app, android.content.pm.ProviderInfo().apply { authority = "media" })
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", media)
        return files.indices.map { android.net.Uri.parse("content://media/external/images/media/${it + 1}") }
    }
}
