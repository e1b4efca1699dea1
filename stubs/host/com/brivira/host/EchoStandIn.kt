/*
 * Stand-in for the ECHO earphones on ECHOCommand over SPP: requests FF 04 00 <len> 00 1D <group> <cmd> <payload>,
 * answers FF 03 00 <len> 00 1D <group+1> <cmd> <payload>. System group 02: 10 version (ASCII), 16 battery,
 * 13/14/15 get/set/reset the custom buttons; EQ group 0A: 00 "can set a preset" (music is playing), 02/03 get/set
 * the preset, 04 band count, 05 band info, 06/07 edit a band's gain/Q (each acknowledged with FF 03 00 00 00 1D 0B 06).
 */
package com.brivira.host

class EchoStandIn(name: String) : BtStandIn(name) {
    var version = "1.00"
    var battery = 80 to 75
    /** per key 0..5 (play/pause, vol+, vol-, prev, next, assistant): ear (00 left, 01 right, 02 any, 04 off), operation */
    val buttons = defaultButtons()
    var repair = 0
    /** 1: music is playing, so a preset can be set */
    var playing = 1
    var preset = 0
    /** per band: freq index 0..15, Q, gain */
    val bands = Array(5) { intArrayOf(it * 3, 10, 0) }

    override fun frameSize(b: ByteArray, at: Int, n: Int) = when {
        b.u(at) != 0xFF || (n > 1 && b.u(at + 1) != 0x04) -> -1
        n < 8 -> 0
        else -> (8 + b.u(at + 3)).let { if (n < it) 0 else it }
    }

    override fun handle(f: ByteArray, send: (ByteArray) -> Unit) {
        val group = f.u(6)
        val cmd = f.u(7)
        val data: ByteArray = if (group == 0x02) when (cmd) {
            0x10 -> version.toByteArray()
            0x16 -> bytes(1) + be16(battery.first) + be16(battery.second)
            0x13 -> buttonReport()
            0x14 -> {
                // 07, 6 x (key, enable), 06 <repair> 06, then 6 x (ear, operation, key)
                repair = f.u(22)
                for (k in 0 until 6) buttons[f.u(26 + 3 * k)] = f.copyOfRange(24 + 3 * k, 26 + 3 * k)
                bytes(0)
            }
            0x15 -> { buttons.putAll(defaultButtons()); bytes(0) }
            else -> return
        } else if (group == 0x0A) when (cmd) {
            0x00 -> bytes(playing)
            0x02 -> bytes(preset)
            0x03 -> { preset = f.u(8); bytes(0) }
            0x04 -> bytes(bands.size)
            0x05 -> bytes(0, 4) + bands.indices.fold(ByteArray(0)) { b, i ->
                b + be16(i) + be16(bands[i][0]) + bytes(bands[i][1]) + be16(bands[i][2])
            }
            0x06 -> { bands[f.u(8) % 5][2] = f.word(10).toShort().toInt(); return send(ACK) }
            0x07 -> { bands[f.u(8) % 5][1] = f.u(11); return send(ACK) }
            else -> return
        } else return
        send(bytes(0xFF, 0x03, 0x00, data.size, 0x00, 0x1D, group + 1, cmd) + data)
    }

    /** 07, 6 x (key, enabled), 06 <repair>, then per key: key, status (00 off, 01 one ear, 02 both ears), data */
    private fun buttonReport(): ByteArray {
        var r = bytes(7)
        for (k in 0 until 6) r += bytes(k, if (buttons[k]!!.u(0) == 4) 0 else 1)
        r += bytes(6, repair)
        for (k in 0 until 6) r += buttons[k]!!.let {
            when (it.u(0)) {
                4 -> bytes(k, 0)
                2 -> bytes(k, 2, 0, it.u(1), 1, it.u(1))
                else -> bytes(k, 1) + it
            }
        }
        return r
    }

    private fun be16(v: Int) = bytes(v shr 8, v) // two bytes, high first
    private fun ByteArray.word(i: Int) = (u(i) shl 8) or u(i + 1)

    companion object {
        fun defaultButtons() = mutableMapOf(0 to bytes(2, 0), 1 to bytes(1, 1), 2 to bytes(0, 1), 3 to bytes(0, 2), 4 to bytes(1, 2), 5 to bytes(4, 0))
        val ACK = bytes(0xFF, 0x03, 0x00, 0x00, 0x00, 0x1D, 0x0B, 0x06)
    }
}
