/*
 * Stand-in for the USB DAC/amps on LUNACommand (LUNA, LUNA AT, SPACE): 7-byte frames, every C1 A5 <cmd> request
 * answered with A1 A5 <cmd> ...: reads A0 firmware, A1 sample rate, A2 volume code and balance, A3 filter/gain/LED,
 * A4 output mode/DRE; writes 01 filter, 02 gain, 04 volume, 05 balance, 06 LED, 07 DEPOP, 08 output mode, 09 DRE
 * are kept and acknowledged (04 and 05 with the value, as the app reads them back).
 */
package com.brivira.host

class LunaStandIn(name: String) : UsbStandIn(name, 0x3302, 0x0100, 7) {
    var firmware = 9
    var sampleRate = 0x11 // PCM 48K
    var volumeCode = 0x20
    var balanceR = 0
    var balanceL = 0
    var filter = 0
    var gain = 0
    var led = 0
    var outputMode = 0
    var dre = 0
    var depop = 0

    override fun frameSize(b: ByteArray, at: Int, n: Int) = if (b.u(at) != 0xC1) -1 else if (n < 7) 0 else 7

    override fun handle(f: ByteArray) {
        val v = f.u(3)
        when (f.u(2)) {
            0x01 -> filter = v
            0x02 -> gain = v
            0x04 -> volumeCode = v
            0x05 -> { balanceR = v; balanceL = f.u(4) }
            0x06 -> led = v
            0x07 -> depop = v
            0x08 -> outputMode = v
            0x09 -> dre = v
        }
        val data = when (f.u(2)) {
            0xA0 -> bytes(firmware)
            0xA1 -> bytes(sampleRate)
            0xA2 -> bytes(0, volumeCode, balanceR, balanceL)
            0xA3 -> bytes(filter, gain, led, 0)
            0xA4 -> bytes(outputMode, dre)
            0x05 -> bytes(0, balanceR, balanceL)
            else -> bytes(v)
        }
        reply((bytes(0xA1, 0xA5, f.u(2)) + data).copyOf(7))
    }
}
