/*
 * Stand-in for the RITA and REVO earphones (RITACommand, RevoCommand) over SPP: requests FF A1 <len> <cmd>
 * <payload> AA, answers FF A2 <len> <cmd> <payload> AA. Gets (01 version, 02 battery, 03 colour, 04 ANC, 05 buttons,
 * 07 game mode, 08 LDAC, 0A language, 0B all EQ, 0F DAC, 10 dual device) answer with the state; sets (24 ANC,
 * 25 buttons, 21 reset buttons, 27 game mode, 28 LDAC, 2A language, 2B all EQ, 2C one band, 2D reset EQ, 2E factory
 * reset, 2F DAC, 30 dual device) are kept and answered FF A2 02 <cmd> 01. RITA has 12 EQ bands, REVO 8. Its
 * firmware upgrade is Bluetrum's on the same socket: AB 0A <cmd> <len LE 2> <payload> <sum> both ways (01 info,
 * 02 start: size, hash = first 4 bytes of the MD5, block size, 03 data: offset, bytes, acked per block with the next
 * offset, 04 finish).
 */
package com.brivira.host

import java.io.ByteArrayOutputStream
import java.security.MessageDigest

class RitaStandIn(name: String) : BtStandIn(name) {
    private val revo = name.contains("REVO")
    var version = bytes(1, 0, 2)
    var charging = 0
    var battery = intArrayOf(1, 80, 1, 75, 60) // REVO: left in case, left %, right in case, right %, case %; RITA: [1]
    var color = 3
    var anc = 0
    var buttons = DEFAULT_BUTTONS
    var gameMode = 0
    var ldac = 0
    var language = 1
    var eq = defaultEq()
    var dac = bytes(2, 6, 0) // sign (01 +, 02 -), integer, tenths
    var dualDevice = 0
    /** what the Bluetrum info answers: this earbud is the left one, the pair is TWS, and the TWS link is up */
    var left = 1
    var tws = 1
    var twsConnected = 1
    /** the image received by the last successful Bluetrum upgrade */
    var firmware: ByteArray? = null
    private var otaSize = 0
    private var otaBlock = 4096
    private var otaHash = ByteArray(4)
    private var ota = ByteArrayOutputStream()

    private fun defaultEq() = (if (revo) listOf(31, 62, 125, 250, 500, 1000, 2000, 4000)
        else listOf(20, 31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 12000, 16000))
        .fold(ByteArray(0)) { b, f -> b + bytes(1, 0, 0, f shr 8, f, 0, 75) }

    override fun frameSize(b: ByteArray, at: Int, n: Int): Int {
        if (n < 2) return 0
        if (b.u(at) == 0xAB && b.u(at + 1) == 0x0A) return if (n < 5) 0 else (6 + b.le(at + 3, 2)).let { if (n < it) 0 else it }
        if (b.u(at) != 0xFF || b.u(at + 1) != 0xA1) return -1
        if (n < 3) return 0
        val len = 3 + b.u(at + 2)
        return if (n < len) 0 else if (n > len && b.u(at + len) == 0xAA) len + 1 else len
    }

    override fun handle(f: ByteArray, send: (ByteArray) -> Unit) {
        if (f.u(0) == 0xAB) return bluetrum(f, send)
        val cmd = f.u(3)
        val p = f.copyOfRange(4, 3 + f.u(2))
        val data = when (cmd) {
            0x01 -> version
            0x02 -> if (revo) ByteArray(5) { battery[it].toByte() } else bytes(charging, battery[1])
            0x03 -> bytes(color)
            0x04 -> bytes(anc)
            0x05 -> buttons
            0x07 -> bytes(gameMode)
            0x08 -> bytes(ldac)
            0x0A -> bytes(language)
            0x0B -> bytes(eq.size / 7) + eq
            0x0F -> dac
            0x10 -> bytes(dualDevice)
            0x21 -> { buttons = DEFAULT_BUTTONS; bytes(1) + buttons }
            else -> {
                when (cmd) {
                    0x24 -> anc = p.u(0)
                    0x25 -> buttons = p.copyOf(12)
                    0x27 -> gameMode = p.u(0)
                    0x28 -> ldac = p.u(0)
                    0x2A -> language = p.u(0)
                    0x2B -> eq = p.copyOfRange(1, p.size)
                    0x2C -> p.copyOfRange(1, 8).copyInto(eq, 7 * p.u(0))
                    0x2D -> eq = defaultEq()
                    0x2E -> { anc = 0; buttons = DEFAULT_BUTTONS; gameMode = 0; ldac = 0; language = 1; eq = defaultEq(); dac = bytes(2, 6, 0); dualDevice = 0 }
                    0x2F -> dac = p.copyOf(3)
                    0x30 -> dualDevice = if (p.u(0) == 1) 1 else 0
                    else -> return
                }
                bytes(1)
            }
        }
        send(bytes(0xFF, 0xA2, 1 + data.size, cmd) + data + bytes(0xAA))
    }

    private fun bluetrum(f: ByteArray, send: (ByteArray) -> Unit) {
        val cmd = f.u(2)
        val p = f.copyOfRange(5, f.size - 1)
        val out = when (cmd) {
            0x01 -> bytes(0, 0) + le((version.u(0) shl 16) or (version.u(1) shl 8) or version.u(2), 4) + bytes(left, tws, twsConnected)
            0x02 -> { otaSize = p.le(0, 4); otaHash = p.copyOfRange(4, 8); otaBlock = p.le(8, 2); ota = ByteArrayOutputStream(); bytes(0, 0) }
            0x03 -> {
                if (p.le(0, 4) == ota.size()) ota.write(p, 4, p.size - 4)
                if (ota.size() % otaBlock != 0 && ota.size() < otaSize) return
                bytes(0, 0) + le(ota.size(), 4)
            }
            0x04 -> if (MessageDigest.getInstance("MD5").digest(ota.toByteArray()).copyOf(4).contentEquals(otaHash)) {
                firmware = ota.toByteArray(); println("[bt $name] Bluetrum image received: $otaSize bytes"); bytes(0, 0)
            } else bytes(11, 0)
            else -> return
        }
        val frame = bytes(0xAB, 0x0A, 0x80 or cmd) + le(out.size, 2) + out
        send(frame + bytes(frame.drop(2).sumOf { it.toInt() }))
    }

    companion object {
        /** left 1-3, right 1-3: position (0 off, 1 left, 2 right, 3 any), operation */
        val DEFAULT_BUTTONS = bytes(1, 1, 1, 2, 1, 7, 2, 1, 2, 2, 2, 7)
    }
}
