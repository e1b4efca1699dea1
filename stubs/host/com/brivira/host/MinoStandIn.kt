/*
 * Stand-in for the MINO earphones (MINO, MINO i, MINO AT) on MinoCommand over SPP: requests
 * 11 00 00 <cmd> 00 <len> 00 00 00 <payload>, answers 01 01 00 <cmd> 00 <len> 00 00 00 <payload>. It keeps firmware
 * version, battery, noise-cancelling mode, per-ear ANC cycle, colour, custom buttons, preset, user EQ bands (as the
 * app wrote them), volume and its memory, in-ear detection; gets answer with the state, sets are kept and acknowledged
 * with 01. Its firmware upgrade is BES over its own SPP socket: BE 5A <cmd> <len LE 2> <payload> both ways
 * (01 version, 02 user, 03 start: size, CRC32, block size, 04 block: offset, CRC32, data, 05 end: whole CRC32).
 */
package com.brivira.host

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32

class MinoStandIn(name: String) : BtStandIn(name) {
    var version = bytes(1, 0, 3)
    var battery = 80 to 75
    var ancMode = 1
    var earCycle = bytes(1, 2)
    var color = 1
    var buttons = DEFAULT_BUTTONS
    var preset = 0
    /** 7-byte bands: type, (gain+12)*100 BE, freq BE, Q*100 BE */
    var eq = listOf(31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000)
        .fold(ByteArray(0)) { b, f -> b + bytes(1, 0x04, 0xB0, f shr 8, f, 0, 70) }
    var volume = 8
    var volumeMemory = 1
    var inEar = 1
    /** the image received by the last successful BES upgrade */
    var firmware: ByteArray? = null
    /** the status it answers to the BES "set user" request (0 = accepted) */
    var otaUserStatus = 0
    private var otaSize = 0
    private var otaCrc = 0
    private var ota = ByteArrayOutputStream()

    override fun frameSize(b: ByteArray, at: Int, n: Int) = when {
        b.u(at) == 0xBE -> if (n < 5) 0 else (5 + b.le(at + 3, 2)).let { if (n < it) 0 else it }
        b.u(at) != 0x11 -> -1
        // the length byte can't be trusted (53 says 46 with 15 bands, 96 says 01 with 2 bytes): a frame runs to the next header
        else -> (at + 9 until at + n - 2).firstOrNull { b.u(it) == 0x11 && b.u(it + 1) == 0 && b.u(it + 2) == 0 }?.minus(at) ?: n
    }

    override fun handle(f: ByteArray, send: (ByteArray) -> Unit) {
        if (f.u(0) == 0xBE) return bes(f, send)
        val cmd = f.u(3)
        val p = f.copyOfRange(9, f.size)
        val data = when (cmd) {
            0x4E -> bytes(0, version[0].toInt(), version[1].toInt(), version[2].toInt(), battery.first, 0, 0, 0, battery.second, 0)
            0x97 -> bytes(ancMode)
            0x93 -> earCycle
            0x90 -> bytes(color)
            0x87 -> buttons
            0x6A -> bytes(preset)
            0x54 -> eq
            0x95 -> bytes(volume, volumeMemory)
            0x99 -> bytes(inEar, 0, 0)
            else -> {
                when (cmd) {
                    0x98 -> ancMode = p[0].toInt()
                    0x92 -> earCycle = p.copyOf(2)
                    0x84 -> buttons = p.copyOf(6)
                    0x86 -> buttons = DEFAULT_BUTTONS
                    0x69 -> preset = p[0].toInt()
                    0x53 -> { eq = p; preset = 12 }
                    0x96 -> { volume = p.u(0); volumeMemory = p.u(1) }
                    0x9A -> inEar = p.u(0)
                    else -> return
                }
                bytes(1)
            }
        }
        send(bytes(0x01, 0x01, 0x00, cmd, 0x00, data.size, 0, 0, 0) + data)
    }

    private fun bes(f: ByteArray, send: (ByteArray) -> Unit) {
        val cmd = f.u(2)
        val p = f.copyOfRange(5, f.size)
        val out = when (cmd) {
            0x01 -> version + bytes(0)
            0x02 -> bytes(otaUserStatus)
            0x03 -> { otaSize = p.le(0, 4); otaCrc = p.le(4, 4); ota = ByteArrayOutputStream(); bytes(0) }
            0x04 -> {
                val data = p.copyOfRange(8, p.size)
                if (crc(data) != p.le(4, 4) || p.le(0, 4) != ota.size()) bytes(1) else { ota.write(data); bytes(0) }
            }
            0x05 -> if (ota.size() == otaSize && crc(ota.toByteArray()) == otaCrc) {
                firmware = ota.toByteArray(); println("[bt $name] BES image received: $otaSize bytes"); bytes(0)
            } else bytes(1)
            else -> return
        }
        send(bytes(0xBE, 0x5A, 0x80 or cmd) + le(out.size, 2) + out)
    }

    private fun crc(b: ByteArray) = CRC32().apply { update(b) }.value.toInt()

    companion object {
        /** prev, play/pause, next, vol+, vol-, assistant: position digit, operation digit */
        val DEFAULT_BUTTONS = bytes(0x12, 0x11, 0x21, 0x22, 0x31, 0x32)
    }
}
