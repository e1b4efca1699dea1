/*
 * Stand-in for the USB DSP cables on DSPCommand (DSP S, ONE, TANYA, ZERO, ZERO ULTIMA, EA FORCE, FOLA, FISSION,
 * ORIGIN AT, BUNNY): 11-byte frames 4B <reg> 00 00 00 <op> 00 d0 d1 d2 d3. It keeps the registers: 26/28/2A/2C/2E
 * gain and freq of bands 1-5, 27..2F their Q and filter flag, 65 the mic ADC. A read (52) is answered with the
 * register's data; a write (57) is kept and echoed, as is a save (53).
 */
package com.brivira.host

class DspStandIn(name: String) : UsbStandIn(name, 0x3302, 0x0200, 11) {
    /** register -> its 4 data bytes */
    val regs = mutableMapOf<Int, ByteArray>()

    init {
        // the app's default curve (DSPCommand.EQ_DEFAULT_SOUND_EFFECTS); ZERO/ONE/TANYA hold the frequency halved
        val half = Regex("(ONE|TANYA|ZERO) DSP").containsMatchIn(name)
        "-3.2 30 0.3 -5.8 200 0.5 -0.5 1300 2 -3.8 1800 0.7 -3.5 7700 0.5".split(" ").map { it.toDouble() }.chunked(3)
            .forEachIndexed { i, (g, fr, q) ->
                regs[0x26 + 2 * i] = le(Math.round(g * 10).toInt(), 2) + le(if (half) fr.toInt() / 2 else fr.toInt(), 2)
                regs[0x27 + 2 * i] = le(Math.round(q * 1000).toInt(), 2) + bytes(0, 0)
            }
        regs[0x65] = ByteArray(4)
    }

    override fun frameSize(b: ByteArray, at: Int, n: Int) = if (b.u(at) != 0x4B) -1 else if (n < 11) 0 else 11

    override fun handle(f: ByteArray) {
        when (f.u(5)) {
            0x52 -> (regs[f.u(1)] ?: ByteArray(4)).copyInto(f, 7)
            0x57 -> regs[f.u(1)] = f.copyOfRange(7, 11)
        }
        reply(f)
    }
}
