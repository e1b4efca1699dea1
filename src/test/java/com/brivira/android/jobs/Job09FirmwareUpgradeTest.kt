/*
 * Runs the firmware upgrade flow from a device page for two Bluetooth earphones and one USB
 * device, and checks that the bytes the device ends up with are the firmware file the server
 * holds. upgrade opens the device page, taps the given entry, confirms twice on the upgrade page,
 * then polls the latest toast until it mentions update or its idle budget runs out. Its step
 * callback runs on each poll, so a test can act in the middle of an upgrade. file looks up the
 * firmware entry for a device name on the server and returns the bytes stored under its url.
 */
package com.brivira.android.jobs

import android.content.Intent
import android.hardware.usb.UsbManager
import com.brivira.android.R
import com.brivira.host.Host
import com.brivira.host.MinoStandIn
import com.brivira.host.RitaStandIn
import com.brivira.host.ServerStandIn
import com.brivira.host.TtgkStandIn
import com.brivira.lib_device_connect.device.usb.UsbHelper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class Job09FirmwareUpgradeTest {
    @After fun stop() = Host.stop()

    /** 设备页点升级入口 [entry], 在升级页点固件升级行并两次确认, 等到升级结果的提示 (其间每步做 [step]); 返回提示 */
    private fun upgrade(name: String, entry: Int, step: () -> Unit = {}): String {
        val page = Host.openDevice(name)
        Host.idle(3000)
        Host.tap(page, entry, 1500)
        val ota = Host.next()!!
        Host.idle(2000)
        Host.tap(ota, R.id.tv_earphone_community)
        Host.tap(ota, R.id.tv_confirm)
        Host.tap(ota, R.id.tv_confirm)
        // The budget is 40000 ms spent in 200 ms steps, so there are at most 200 polls; on timeout
        // the loop ends and the latest toast is returned as it is, for the assertions to judge.
        var left = 40000
        while (!toast().contains("update") && left > 0) { step(); Host.idle(200); left -= 200 }
        Host.dump("j9-$name", ota)
        return toast()
    }

    /**
     * Joins all texts of the latest toast's view with spaces; with no toast or no view it yields
     * an empty string, which never contains update, so the loop keeps polling.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { Host.texts(it, false).joinToString(" ") } ?: ""

    /**
     * Both lookups throw when something is missing: first if the server lists no firmware for the
     * device, and !! if no file is stored under its url.
     */
    private fun file(s: ServerStandIn, device: String) = s.files[s.firmware.first { it.get("deviceName").asString == device }.get("url").asString]!!

    @Test fun minoBesOverSpp() {
        val server = Host.startServer()
        val mino = Host.attachBt("BRIVIRA-MINO") as MinoStandIn
        val toast = upgrade("BRIVIRA-MINO", R.id.cv_upgrade_ota)
        // Whole-array comparison: the earphone must hold exactly the served bytes.
        assertArrayEquals(file(server, "MINO"), mino.firmware)
        assertTrue(toast, toast.contains("succeeded"))
    }

    @Test fun ritaBluetrumOverSpp() {
        val server = Host.startServer()
        val rita = Host.attachBt("BRIVIRA-RITA") as RitaStandIn
        val toast = upgrade("BRIVIRA-RITA", R.id.cv_upgrade_ota)
        assertArrayEquals(file(server, "RITA"), rita.firmware)
        assertTrue(toast, toast.contains("succeeded"))
    }

    @Test fun stargateTtgkOverUsb() {
        val server = Host.startServer()
        val sg = Host.attachUsb("BRIVIRA-STARGATE II") as TtgkStandIn
        // Makes the permission grant below go out only once, however many polls see the new vendor
        // id.
        var asked = false
        val toast = upgrade("BRIVIRA-STARGATE II", R.id.rl_ota_update) {
            // 设备重新枚举为升级模式 (0x0666/0x0888) 后, 系统询问 USB 权限, 用户允许
            if (!asked && sg.device.vendorId == 0x0666) {
                asked = true
                // setPackage limits the broadcast to the app's own package; the extras carry the
                // re-enumerated device and a granted flag under UsbManager's keys.
                Host.app.sendBroadcast(Intent(UsbHelper.ACTION_USB_PERMISSION).setPackage(Host.app.packageName)
                    .putExtra(UsbManager.EXTRA_DEVICE, sg.device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
            }
        }
        // 服务器文件按 verificationCode 解密得 SPV 镜像, 其中 0x100 起的 APP 数据写到地址 0x100
        val key = ServerStandIn.md5("BRIVIRA0004".toByteArray()).substring(8, 24).toByteArray()
        val spv = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES")) }.doFinal(file(server, "STARGATE II"))
        // flash is indexed by start address; only the decrypted image from offset 0x100 onward is
        // expected there, so its first 0x100 bytes are not compared.
        assertArrayEquals(spv.copyOfRange(0x100, spv.size), sg.flash[0x100])
        assertTrue(toast, toast.contains("succeeded"))
    }
}
