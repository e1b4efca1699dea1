/*
 * Common part of the Bluetooth earphone stand-ins (the app's SPP earphones, which can't be paired here).
 * The device is a BluetoothDevice of Robolectric's adapter: named, bonded and connected (ShadowBluetoothDevice's
 * isConnected, which BluetoothHelper.isBluetoothDeviceConnected reads). Each RFCOMM socket the app creates to it
 * (HostBluetoothDevice.createRfcommSocketToServiceRecord) gets a thread that, once the app connected the socket,
 * reads what the app writes (ShadowBluetoothSocket's output stream sink), cuts it into frames and hands them to
 * the stand-in, whose answers go to the app's input stream (the input stream feeder), one frame per write.
 */
package com.brivira.host

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothSocket
import java.io.IOException
import kotlin.concurrent.thread

abstract class BtStandIn(val name: String) {
    val address = "00:11:22:33:44:%02X".format(++count)
    val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).also {
        shadowOf(it).apply { setName(name); setBondState(BluetoothDevice.BOND_BONDED); setConnected(true) }
    }

    /** Length of the frame that starts at [at] ([n] bytes at hand): 0 = not complete yet, -1 = no frame starts here */
    protected abstract fun frameSize(b: ByteArray, at: Int, n: Int): Int

    /** One frame the app wrote on a socket; [send] answers on that socket */
    protected abstract fun handle(f: ByteArray, send: (ByteArray) -> Unit)

    fun connect(socket: BluetoothSocket) {
        val s = Shadow.extract<ShadowBluetoothSocket>(socket)
        thread(isDaemon = true, name = "bt $name") {
            val until = System.currentTimeMillis() + 10_000
            while (!socket.isConnected && System.currentTimeMillis() < until) Thread.sleep(5)
            val out = s.inputStreamFeeder
            val sink = s.outputStreamSink
            val framer = Framer(::frameSize) { f ->
                handle(f) { r ->
                    try { out.write(r); out.flush() } catch (e: IOException) { println("[bt $name] app no longer reads: $e") }
                }
            }
            while (socket.isConnected && !Host.stopped) drain(sink)?.let { framer.feed(it) } ?: Thread.sleep(5)
        }
    }

    companion object {
        private var count = 0
    }
}
