/*
 * Checks three earphone settings screens by driving their widgets and reading the outcome off the
 * attached earphone object: button mapping, volume with the volume memory switch, and voice prompt
 * language. minoMoreSettings is the shared setup for the first two tests. It starts the server,
 * attaches the earphone, opens its device page and then More settings, and returns both. The third
 * test does its own setup on another earphone model.
 */
package com.brivira.android.jobs

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import com.brivira.android.R
import com.brivira.android.app.widget.linkagewheellayout.CustomLinkageWheelLayout
import com.brivira.host.Host
import com.brivira.host.MinoStandIn
import com.brivira.host.RitaStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class Job10EarbudExtrasTest {
    @After fun stop() = Host.stop()

    /** MINO 设备页 → 更多设置; 返回耳机替身和更多设置页 */
    private fun minoMoreSettings(): Pair<MinoStandIn, Activity> {
        Host.startServer()
        val mino = Host.attachBt("BRIVIRA-MINO") as MinoStandIn
        val page = Host.openDevice("BRIVIRA-MINO")
        Host.idle(3000)
        Host.tap(page, "More settings")
        val more = Host.next()!!
        Host.idle(1000)
        return mino to more
    }

    @Test fun customButtonsSavedToMino() {
        val (mino, more) = minoMoreSettings()
        Host.tap(more, "Custom buttons")
        val buttons = Host.next()!!
        Host.idle(2000)
        // 上一曲: 左耳, 操作滚轮转到 "长按 2 秒"
        Host.tap(buttons, "Previous track")
        // The wheel layout's second child is taken as the picker; the cast throws if that child is
        // not a NumberPicker.
        val wheel = buttons.findViewById<CustomLinkageWheelLayout>(R.id.wheel_picker_custom_button).getChildAt(1) as NumberPicker
        // Calls NumberPicker's hidden setValueInternal(3, true) by reflection: the true flag makes
        // the picker notify its value-change listener, so the layout reacts as it would to a
        // scroll, which plain setValue does not trigger.
        ReflectionHelpers.callInstanceMethod<Any>(wheel, "setValueInternal", ClassParameter.from(Int::class.java, 3), ClassParameter.from(Boolean::class.java, true))
        Host.tap(buttons, "OK")
        // The expected text has no space between the side and the press kind, as the screen's
        // texts are read.
        assertTrue(Host.texts(buttons.window.decorView).contains("Left earPress 2 seconds"))
        Host.tap(buttons, "Save")
        // The 1500 ms wait after OK gives the save time to reach the earphone before its button
        // table is read.
        Host.tap(buttons, "OK", 1500)  // 需要重新配对的提示
        // The earphone's button table is rendered as space-separated, two-digit upper-case hex
        // bytes and must match exactly, so both the order and every entry count.
        assertEquals("14 11 21 22 31 32", mino.buttons.joinToString(" ") { "%02X".format(it) })
    }

    @Test fun volumeMemorySwitchKeepsTheDraggedVolume() {
        val (mino, more) = minoMoreSettings()
        Host.tap(more, R.id.ll_volume_calibration)
        // 音量条拖到最右 (耳机音量 16), 再关掉回盒记忆音量: 耳机仍是 16, 不是手机媒体音量
        val bar = more.findViewById<View>(R.id.sb_volume)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down and an up at the bar's right edge and half its height, with no move between
            // them, put the bar at its far end; the 16 expected below is that end.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width.toFloat(), bar.height / 2f, 0))
        Host.idle(1000)
        Host.tap(more, R.id.cb_vol_memory_enable, 1000)
        // Comparing one pair checks both at once: the volume is still 16 and volume memory is now
        // 0.
        assertEquals(16 to 0, mino.volume to mino.volumeMemory)
    }

    @Test fun promptLanguageFromSoundSettingsReachesRevo() {
        Host.startServer()
        val revo = Host.attachBt("BRIVIRA-REVO") as RitaStandIn
        val page = Host.openDevice("BRIVIRA-REVO")
        Host.idle(3000)
        Host.tap(page, "Sound settings")
        val sound = Host.next()!!
        Host.idle(2000)
        Host.tap(sound, "Voice prompt language")
        Host.tap(sound, "Japanese")
        // The 1500 ms idle after OK lets the choice reach the earphone before its language is
        // checked.
        Host.tap(sound, "OK", 1500)
        assertEquals(4, revo.language)
    }
}
