/*
 * Common part of the USB device stand-ins (the app's USB DACs and DSP cables, which can't be plugged in here).
 * It puts a UsbDevice (interface 0 with interrupt IN/OUT endpoints) into Robolectric's UsbManager; when the app
 * opens it (HostUsbManager.openDevice) a thread reads what the app writes on that connection
 * (ShadowUsbDeviceConnection's outgoing data stream), cuts it into frames and hands them to the stand-in; a reply
 * goes through writeIncomingData into the UsbRequest the app queued, padded to whole IN packets.
 */
package com.brivira.host

import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.PipedInputStream
import java.io.PipedOutputStream
import kotlin.concurrent.thread

abstract class UsbStandIn(val name: String, vid: Int, pid: Int, private val packet: Int) {
    var device: UsbDevice = usbDevice(name, vid, pid, packet)
        private set
    @Volatile private var conn: UsbDeviceConnection? = null

    /** Length of the frame that starts at [at] ([n] bytes at hand): 0 = not complete yet, -1 = no frame starts here */
    protected abstract fun frameSize(b: ByteArray, at: Int, n: Int): Int

    /** One frame the app wrote; answers through [reply] when the protocol answers it */
    protected abstract fun handle(f: ByteArray)

    /** The app opened [d] (this device, or another device this stand-in enumerates as) */
    fun opened(c: UsbDeviceConnection, d: UsbDevice) {
        conn = c
        onOpen(d)
        val framer = Framer(::frameSize, ::handle)
        thread(isDaemon = true, name = "usb $name") {
            val shadow = shadowOf(c)
            while (conn === c && !Host.stopped) {
                // the pipe behind getOutgoingDataStream(), made by claimInterface and closed by releaseInterface: the
                // current one each time; reading only what is there never meets "Write end dead" of a finished writer
                val pipe = ReflectionHelpers.getField<PipedInputStream?>(shadow, "outgoingDataPipedInputStream")
                val data = pipe?.let { drain(it) }
                if (data == null) Thread.sleep(5) else framer.feed(data)
            }
        }
    }

    protected open fun onOpen(d: UsbDevice) {}

    protected fun reply(b: ByteArray) {
        val c = conn ?: return
        try {
            shadowOf(c).writeIncomingData(b.copyOf(maxOf(1, (b.size + packet - 1) / packet) * packet))
        } catch (e: IllegalStateException) {
            return println("[usb $name] nothing reads the reply ${hex(b)}")
        }
        // ShadowUsbRequest writes the reply into its pipe without a flush: flushing wakes the app's queue() now, not at
        // the pipe's next 1 s poll (the request may be gone already, when the app had read it)
        runCatching {
            val request = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<Any>(shadowOf(c), "dataListener"), "this$0")
            ReflectionHelpers.getField<PipedOutputStream>(request, "incomingDataPipedOutputStream").flush()
        }
    }

    /** Leaves the bus and comes back as [to] (a firmware loader, or the device after its upgrade) */
    protected fun reEnumerate(to: UsbDevice, delayMs: Long = 300) = Handler(Looper.getMainLooper()).postDelayed({
        val app = RuntimeEnvironment.getApplication()
        val usb = shadowOf(app.getSystemService(UsbManager::class.java))
        val old = device
        conn = null
        usb.removeUsbDevice(old)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, old))
        device = to
        usb.addOrUpdateUsbDevice(to, true)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, to))
    }, delayMs)

    companion object {
        private var count = 0

        /** A device with one configuration, interface 0 and an interrupt IN (0x81) and OUT (0x01) endpoint */
        fun usbDevice(name: String, vid: Int, pid: Int, packet: Int): UsbDevice {
            val itf = UsbInterface(0, 0, "HID", UsbConstants.USB_CLASS_HID, 0, 0)
            itf.setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, packet, 1),
                UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_INT, packet, 1)))
            val cfg = UsbConfiguration(1, "", 0x80, 50).apply { setInterfaces(arrayOf(itf)) }
            val path = "/dev/bus/usb/001/%03d".format(++count)
            val serial = "%08d".format(count)
            return UsbDevice.Builder(path, vid, pid, 0, 0, 0, "BRIVIRA", name, "1.0", arrayOf(cfg), serial,
                true, false, false, false, false).build(object : IUsbSerialReader.Stub() { override fun getSerial(p: String?) = serial })
        }
    }
}

/** What the pipe holds (null if nothing), waking a writer that waits for room rather than for its next 1 s poll */
fun drain(pipe: PipedInputStream): ByteArray? = synchronized(pipe) {
    pipe.available().takeIf { it > 0 }?.let { ByteArray(it).also { b -> pipe.read(b); (pipe as Object).notifyAll() } }
}

/** Cuts a byte stream into frames: size() gives the length of the frame at an offset (0 = incomplete, -1 = skip a byte) */
class Framer(private val size: (ByteArray, Int, Int) -> Int, private val onFrame: (ByteArray) -> Unit) {
    private var buf = ByteArray(0)

    fun feed(data: ByteArray) {
        buf += data
        var at = 0
        while (at < buf.size) {
            val n = size(buf, at, buf.size - at)
            if (n == 0) break
            if (n < 0) { at++; continue }
            val frame = buf.copyOfRange(at, at + n)
            try { onFrame(frame) } catch (e: Exception) { println("[host] frame ${hex(frame)} not handled: $e") }
            at += n
        }
        buf = buf.copyOfRange(at, buf.size)
    }
}

fun ByteArray.u(i: Int) = this[i].toInt() and 0xFF
fun ByteArray.le(i: Int, n: Int) = (0 until n).fold(0) { v, k -> v or (u(i + k) shl (8 * k)) }
fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
fun le(v: Int, n: Int) = ByteArray(n) { (v shr (8 * it)).toByte() }
fun hex(b: ByteArray) = b.joinToString(" ") { "%02X".format(it) }
