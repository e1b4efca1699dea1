package com.brivira.android.device

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.DeviceBean
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.lib_device_connect.provider.BaseIoConnectProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** In place of the USB/Bluetooth link: keeps each frame the app sends, "W …" written only, "R …" sent for a reply */
class Link : BaseIoConnectProvider() {
    val frames = mutableListOf<String>()
    init { state = 0 }
    override fun open() = 0
    override fun close() {}
    /**
     * A write is recorded with the "W " prefix and reports every byte as sent.
     */
    override fun write(data: ByteArray): Int { frames += "W " + hexOf(data); return data.size }
    /**
     * A read is recorded with the "R " prefix, returns -2, and leaves recv untouched.
     */
    override fun read(send: ByteArray, recv: ByteArray, timeout: Int): Int { frames += "R " + hexOf(send); return -2 }
    override fun maxPacket() = 64

    companion object {
        /**
         * This swaps the provider on the shared helper, and each attach starts an empty frame
         * list.
         */
        fun attach() = Link().also { ReflectionHelpers.setField(DeviceCommunicateHelper.instance, "baseConnectProvider", it) }
    }
}

/**
 * Uppercase, two digits per byte. A byte of -1 prints as "FF".
 */
fun hexOf(b: ByteArray) = b.joinToString(" ") { "%02X".format(it) }

/** [d] is the connected device, as the device list sets it */
fun connect(d: DeviceBaseInfo) { mAppGlobalVM.deviceInfo.value = DeviceBean(d, true) }

/** What [block] posts to [live] (null if nothing) */
fun <T> posted(live: MutableLiveData<T>, block: () -> Unit): T? {
    // a post left queued when an earlier test ended is never delivered, and would hold back the next
    ReflectionHelpers.setField(live, "mPendingData", ReflectionHelpers.getStaticField<Any>(LiveData::class.java, "NOT_SET"))
    fun version() = ReflectionHelpers.callInstanceMethod<Int>(live, "getVersion") // not a null value: screens still observe
    // Comparing versions catches a post even when it repeats the current value.
    val before = version()
    block()
    // The main looper is idled so queued postValue calls run before the check.
    shadowOf(Looper.getMainLooper()).idle()
    // This is null when block posted nothing.
    return live.value.takeIf { version() != before }
}
