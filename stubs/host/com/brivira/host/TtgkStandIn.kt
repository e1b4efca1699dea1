/*
 * Stand-in for the USB devices on the TTGK protocol (StarGate2Command: STARGATE II, DSP M, OLA II DSP, and the EQ
 * of SPACE II / PRO / PRO AT, whose amp controls are Space2Command): 64-byte frames, 4B 80 <reg> reads answered
 * with one 64-byte report, 4B 01 <reg> writes taken without an answer. It keeps the EQ bands (each band as the app
 * wrote it: coefficients, freq, Q, gain, filter type), DAC offset, ADC, volume, filter, DAC gain, output mode, DRE,
 * balance. Its firmware upgrade: 4B 01 0F 01 00 01 sends it to its loader, which re-enumerates as VID 0x0666 /
 * PID 0x0888 and speaks the Odt Message protocol (handshake with the original VID/PID, set write area, write data,
 * end and reboot), then comes back as the device.
 */
package com.brivira.host

import android.hardware.usb.UsbDevice
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32

class TtgkStandIn(name: String, private val vid: Int = 0x3302, private val pid: Int = pidOf(name)) :
    UsbStandIn(name, vid, pid, 64) {
    private val normal = device
    private val loaderDevice = usbDevice("CB Loader", 0x0666, 0x0888, 64).also { Host.usb[it.deviceName] = this }
    private var loader = false

    /** per band: bytes 6..35 of the write frame (coefficients at 8..27, freq 28..29, Q 30..31, gain 32..33, type 34) */
    val bands = Array(10) { i ->
        ByteArray(30).also { b ->
            le(intArrayOf(31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000)[i], 2).copyInto(b, 22)
            b[24] = 0xC0.toByte() // Q 0.75 (8.8)
            b[28] = 2
        }
    }
    var dac = 0
    var adc = 0
    var version = "1.0"
    var volume = 30
    var filter = 1
    var dacGain = 0
    var outputMode = 0
    var dre = 0
    val balance = arrayOf(bytes(0, 0), bytes(0, 0))
    /** firmware written through the loader: address -> data */
    val flash = mutableMapOf<Int, ByteArray>()
    private var area = 0 to 0
    private var image = ByteArrayOutputStream()

    /** The device holds [eqData] ("gain freq Q" per band), as if the app had written it */
    fun hold(eqData: String) = eqData.split(" ").chunked(3).forEachIndexed { i, (g, f, q) ->
        le(f.toInt(), 2).copyInto(bands[i], 22)
        le(Math.round(q.toDouble() * 256).toInt(), 2).copyInto(bands[i], 24)
        le(Math.round(g.toDouble() * 256).toInt(), 2).copyInto(bands[i], 26)
    }

    override fun onOpen(d: UsbDevice) { loader = d.vendorId == 0x0666 }

    override fun frameSize(b: ByteArray, at: Int, n: Int): Int {
        if (loader) {
            if (n < 14) return 0
            if (b.le(at, 4) != 0x58585542) return -1
            val len = b.le(at + 8, 2)
            return (14 + if (len > 0) len + 4 else 0).let { if (n < it) 0 else it }
        }
        if (b.u(at) != 0x4B) return -1
        // writes are atomic in the pipe, so a chunk holds whole frames; past byte 35 no frame carries a 4B
        for (p in at + 35 until at + n - 1) if (b.u(p) == 0x4B && (b.u(p + 1) == 0x01 || b.u(p + 1) == 0x80)) return p - at
        return n
    }

    override fun handle(f: ByteArray) {
        if (loader) return odt(f)
        if (f.size < 3) return
        val reg = f.u(2)
        if (f.u(1) == 0x01) when (reg) {
            0x09 -> f.copyOfRange(6, 36).copyInto(bands[f.u(5) % 10])
            0x03 -> dac = f[5].toInt()
            0x02 -> adc = f[5].toInt()
            0x85 -> volume = f.u(4)
            0x11 -> filter = f.u(4)
            0x19 -> dacGain = f.u(4)
            0x1D -> outputMode = f.u(4)
            0x32 -> dre = f.u(4)
            0x16 -> balance[f.u(4) and 1] = f.copyOfRange(5, 7)
            0x0F -> reEnumerate(loaderDevice)
        } else if (f.u(1) == 0x80) {
            val r = ByteArray(64)
            f.copyInto(r, 0, 0, minOf(f.size, 6))
            when (reg) {
                0x09 -> bands[f.u(5) % 10].copyInto(r, 6)
                0x03, 0x02 -> r[5] = (if (reg == 3) dac else adc).toByte()
                0x0C -> version.toByteArray().copyInto(r, 4)
                0x0E -> bytes(0x80, 0x40, 0x01, 0x49).copyInto(r, 4)
                0x0D -> bytes(vid shr 8, vid, pid shr 8, pid).copyInto(r, 8)
                0x85 -> r[4] = volume.toByte()
                0x11 -> r[4] = filter.toByte()
                0x19 -> r[4] = dacGain.toByte()
                0x1D -> r[4] = outputMode.toByte()
                0x32 -> r[4] = dre.toByte()
                0x16 -> { r[5] = 0; r[6] = balance[f.u(4) and 1][1]; r[7] = balance[f.u(4) and 1][0] }
            }
            reply(r)
        }
    }

    /** The loader's side of the Odt Message protocol */
    private fun odt(f: ByteArray) {
        val cmd = f.le(4, 2) and 0xFF
        val content = f.copyOfRange(14, 14 + f.le(8, 2))
        var flag = 0
        var out = ByteArray(0)
        when (cmd) {
            0x10 -> out = le(vid, 2) + le(pid, 2)
            0x20 -> { area = content.le(0, 4) to content.le(4, 4); image = ByteArrayOutputStream() }
            0x21 -> if (image.size() + content.size > area.second) flag = 1 else {
                image.write(content)
                if (image.size() == area.second) flash[area.first] = image.toByteArray()
            }
            0x24 -> { println("[usb $name] firmware written: ${flash.mapValues { it.value.size }}"); reEnumerate(normal, 1000) }
            else -> flag = 1
        }
        val head = le(0x58585542, 4) + le(0x0200 or cmd, 2) + bytes(f.u(6), flag) + le(out.size, 2)
        reply(head + crc(head) + if (out.isEmpty()) ByteArray(0) else out + crc(out))
    }

    private fun crc(b: ByteArray) = le(CRC32().apply { update(b) }.value.toInt(), 4)

    companion object {
        /** the PIDs StarGate2Command.getDeviceByVidPid knows (VID 0x3302) */
        fun pidOf(name: String) = when (name.removePrefix("BRIVIRA-")) {
            "DSP M" -> 0x129D; "STARGATE II" -> 0xF3D4; "SPACE II" -> 0x4381; "SPACE PRO" -> 0x4367; "SPACE PRO AT" -> 0x4307
            else -> 0x4400
        }
    }
}
