/*
 * Opens the STARGATE II page with the server's "Balanced" preset held in the cable and expects the
 * page to name that preset. It then picks a headphone model and taps each entry, collecting the
 * activity each one starts. Presets come from the Host server as JSON objects, filtered by
 * deviceName and eqName.
 */
package com.brivira.android.jobs

import com.brivira.host.Host
import com.brivira.host.TtgkStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Job04DspCableTest {
    @After fun stop() = Host.stop()

    @Test fun readsEqServerNamesItAndReachesItsPages() {
        val server = Host.startServer()
        val cable = Host.attachUsb("BRIVIRA-STARGATE II") as TtgkStandIn
        // 设备里存着官方预设 "Balanced" 的 8 段
        val balanced = server.eqs.first { it.get("deviceName").asString == "STARGATE II" && it.get("eqName").asString == "Balanced" }
        cable.hold(balanced.get("eqData").asString)
        val page = Host.openDevice("BRIVIRA-STARGATE II")
        Host.idle(10000)
        val shown = Host.dump("j4", page)
        assertTrue(shown.toString(), shown.any { it.contains("Balanced") })

        // 选择外置耳机型号
        Host.tap(page, "Select headphones")
        Host.tap(page, "HP ONE")
        assertTrue(Host.dump("j4b", page).contains("HP ONE EQ community"))

        // 预设、游戏音效、社区、自定义、麦克风增益各页
        val started = listOf("STARGATE II Official presets", "Game EQ", "HP ONE EQ community", "HP ONE Custom EQ", "Microphone gain").map {
            Host.tap(page, it, 900)
            // This is null when a tap starts nothing, which then fails the list comparison;
            // shortClassName is relative to the app package.
            shadowOf(Host.app).nextStartedActivity?.component?.shortClassName
        }
        assertEquals(listOf("OfficialPreset", "GameSoundEffects", "EffectsCommunity", "CustomizeEffects", "MicrophoneGainSet")
            .map { ".ui.activity.${it}Activity" }, started)
    }
}
