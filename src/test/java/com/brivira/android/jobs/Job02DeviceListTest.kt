/*
 * Checks the device list that MainActivity shows. Devices present before launch are listed, and a
 * newer version on the Host server brings the update prompt. USB attach and detach broadcasts add
 * and remove an entry. shown reads the window's texts again on each call.
 */
package com.brivira.android.jobs

import android.content.Intent
import android.hardware.usb.UsbManager
import com.blankj.utilcode.util.StringUtils.getString
import com.brivira.android.R
import com.brivira.android.ui.activity.MainActivity
import com.brivira.host.Host
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Job02DeviceListTest {
    @After fun stop() = Host.stop()

    @Test
    fun listsHotPlugsAndPromptsUpdate() {
        Host.startServer(); Host.agreed(); Host.grantPermissions()
        Host.attachBt("BRIVIRA-MINO"); Host.attachUsb("BRIVIRA-LUNA")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.idle(1500)
        fun shown() = Host.texts(main.window.decorView)
        assertTrue(shown().containsAll(listOf("BRIVIRA-MINO", "BRIVIRA-LUNA")))
        // 服务端新版本 9.9.9 的更新提示
        assertTrue(shown().any { it.contains(getString(R.string.app_update_content)) })

        // 热插拔: 系统发出插入/拔出广播
        val usb = shadowOf(Host.app.getSystemService(UsbManager::class.java))
        // The result of attachUsb supplies the device that both broadcasts carry as EXTRA_DEVICE.
        val dsp = Host.attachUsb("BRIVIRA-DSP S").device
        Host.app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, dsp))
        Host.idle(300)
        assertTrue(shown().contains("BRIVIRA-DSP S"))
        // The device leaves the UsbManager shadow before the detach broadcast, so the manager no
        // longer lists it when the app reacts.
        usb.removeUsbDevice(dsp)
        Host.app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, dsp))
        Host.idle(300)
        assertFalse(shown().contains("BRIVIRA-DSP S"))
    }
}
