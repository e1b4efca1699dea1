/*
 * Robolectric shadows through which the device stand-ins get hold of the links the app opens: the UsbDeviceConnection
 * of UsbManager.openDevice and the BluetoothSocket of BluetoothDevice.createRfcommSocketToServiceRecord (a new socket
 * each time, where Robolectric's own shadow hands out one shared socket). src/test/resources/robolectric.properties
 * names them for every test and the launcher.
 */
package com.brivira.host

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowUsbManager
import java.util.UUID

@Implements(UsbManager::class)
class HostUsbManager : ShadowUsbManager() {
    @Implementation
    override fun openDevice(device: UsbDevice): UsbDeviceConnection? =
        super.openDevice(device)?.also { Host.usb[device.deviceName]?.opened(it, device) }
}

@Implements(BluetoothDevice::class)
class HostBluetoothDevice : ShadowBluetoothDevice() {
    @RealObject private lateinit var real: BluetoothDevice

    @Implementation
    override fun createRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket {
        if (Host.app.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)
            throw SecurityException("Need BLUETOOTH_CONNECT permission")
        return Shadow.newInstanceOf(BluetoothSocket::class.java).also { Host.bt[real.address]?.connect(it) }
    }
}
