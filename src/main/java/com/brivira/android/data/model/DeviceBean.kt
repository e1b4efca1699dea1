/*
 * Carries a device's base info, connection flag and optional USB or Bluetooth handle, and flattens
 * them into a Parcel for passing between components. writeToParcel and createFromParcel must keep
 * one field order: presence marker, enum name, connection flag, USB device, then Bluetooth device.
 */
package com.brivira.android.data.model

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import android.os.Parcel
import android.os.Parcelable
import com.brivira.android.data.model.enums.DeviceBaseInfo

/**
 * 设备信息
 * UsbDevice 连接的设备
 * deviceBaseInfo 连接设备的基础信息
 * deviceConnectState 设备连接状态
 */
data class DeviceBean(
    var deviceBaseInfo: DeviceBaseInfo? = null,
    var deviceConnectState: Boolean = false,

    val useDevice: UsbDevice? = null,
    val bluetoothDevice: BluetoothDevice? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DeviceBean> {
        override fun createFromParcel(parcel: Parcel): DeviceBean {
            return DeviceBean(
                if (parcel.readInt() == 0) null else DeviceBaseInfo.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readParcelable(DeviceBean::class.java.classLoader),
                parcel.readParcelable(DeviceBean::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<DeviceBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int marker lets the reader tell null from a present value before reading any name.
        if (deviceBaseInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(deviceBaseInfo!!.name)
        }
        // Written as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (deviceConnectState) 1 else 0)
        dest.writeParcelable(useDevice, flags)
        dest.writeParcelable(bluetoothDevice, flags)
    }


}
