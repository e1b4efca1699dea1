/*
 * Works out which audio device is attached over USB or Bluetooth, publishes it as the app-wide
 * current device in mAppGlobalVM.deviceInfo, and answers feature questions about that device. The
 * createDeviceBean overloads are the only writers. Every query reads deviceInfo.value at call time
 * and either tests the DeviceBaseInfo against one of the constant sets below or compares
 * abbreviation strings. The object keeps no state besides these sets, so any answer changes as
 * soon as a new bean is published. With no device published, the set-based checks return false
 * because the looked-up value is null.
 */
package com.brivira.android.device.deviceInfo

import android.bluetooth.BluetoothDevice
import android.hardware.usb.UsbDevice
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.DeviceBean
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.typec.stargate2.StarGate2Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DeviceInfoHelper {

    /**
     * Membership here makes isBluetoothHeadset true. Each set below is read only through its
     * matching query method.
     */
    private val BLUETOOTH_HEADSET = setOf(
        DeviceBaseInfo.MINO,
        DeviceBaseInfo.MINO_I,
        DeviceBaseInfo.MINO_AT,
        DeviceBaseInfo.ECHO,
        DeviceBaseInfo.RITA,
        DeviceBaseInfo.REVO
    )

    /**
     * Devices for which microphoneGainSetGone returns true.
     */
    private val NO_MICROPHONE = setOf(
        DeviceBaseInfo.DSP_S,
        DeviceBaseInfo.EA_FORCE,
        DeviceBaseInfo.FOLA, DeviceBaseInfo.FISSION_RATIONAL, DeviceBaseInfo.FISSION_DSP,
        DeviceBaseInfo.ORIGIN_AT,
        DeviceBaseInfo.DSP_M
    )

    private val SPECIAL_PRODUCT_PIC = setOf(
        DeviceBaseInfo.ORIGIN_AT,
        DeviceBaseInfo.LUNA_AT,
        DeviceBaseInfo.MINO_AT,
        DeviceBaseInfo.SPACE_PRO_AT,
    )

    private val OPTIONAL_HEADPHONES = setOf(
        DeviceBaseInfo.DSP_S,
        DeviceBaseInfo.STARGATE_II,
        DeviceBaseInfo.DSP_M,
        DeviceBaseInfo.SPACE_II,
        DeviceBaseInfo.SPACE_PRO,
        DeviceBaseInfo.SPACE_PRO_AT
    )

    private val DECODING_EAR_AMPLIFIER = setOf(
        DeviceBaseInfo.LUNA,
        DeviceBaseInfo.LUNA_AT,
        DeviceBaseInfo.SPACE,
        DeviceBaseInfo.SPACE_II,
        DeviceBaseInfo.SPACE_PRO,
        DeviceBaseInfo.SPACE_PRO_AT
    )

    /**
     * Public, so other code can test a DeviceBaseInfo directly. The current device is tested
     * through isTTGKProtocolDevice, which also uses a cached fallback.
     */
    val TTGK_PROTOCOL_DEVICE = setOf(
        DeviceBaseInfo.STARGATE_II,
        DeviceBaseInfo.DSP_M,
        DeviceBaseInfo.SPACE_II,
        DeviceBaseInfo.SPACE_PRO,
        DeviceBaseInfo.SPACE_PRO_AT,
        DeviceBaseInfo.OLA_II_DSP,
    )

    /**
     * OLA_II_DSP is not in this set, but isDSPDevice adds it separately, so the set alone and that
     * method can disagree.
     */
    val DSP_DEVICE_TYPES = setOf(
        DeviceBaseInfo.DSP_S,
        DeviceBaseInfo.ZERO_DSP,
        DeviceBaseInfo.ONE_DSP,
        DeviceBaseInfo.TANYA_DSP,
        DeviceBaseInfo.ZERO_ULTIMA,
        DeviceBaseInfo.FISSION_DSP,
        DeviceBaseInfo.EA_FORCE,
        DeviceBaseInfo.FOLA,
        DeviceBaseInfo.FISSION_RATIONAL,
        DeviceBaseInfo.ORIGIN_AT,
        DeviceBaseInfo.BUNNY_DSP,
    )

    val MINO_DEVICE_TYPES = setOf(
        DeviceBaseInfo.MINO,
        DeviceBaseInfo.MINO_I,
        DeviceBaseInfo.MINO_AT,
    )

    fun createDeviceBean(usbDevice: UsbDevice?): DeviceBean {
        // A null device or product name becomes the string "null" before the lookup, so the lookup
        // always gets a non-null String.
        val deviceBaseInfo = DeviceBaseInfo.findByOriginName(usbDevice?.productName.toString())
        val deviceBean = DeviceBean(deviceBaseInfo, true, usbDevice)
        // Assigns value directly rather than posting it, so the query methods see this device as
        // soon as the call returns.
        mAppGlobalVM.deviceInfo.value = deviceBean
        return deviceBean
    }

    fun createDeviceBean(usbDevice: UsbDevice?, deviceBaseInfo: DeviceBaseInfo): DeviceBean {
        val deviceBean = DeviceBean(deviceBaseInfo, true, usbDevice)
        // Posts instead of assigning. Until the post is delivered, the query methods here may
        // still report the previous device.
        mAppGlobalVM.deviceInfo.postValue(deviceBean)
        return deviceBean
    }

    fun createDeviceBean(
        bluetoothDevice: BluetoothDevice?,
        deviceConnectState: Boolean
    ): DeviceBean {
        val deviceBaseInfo = DeviceBaseInfo.findByOriginName(bluetoothDevice?.name.toString())
        // The bean is built for both states, but only a connected device is published and gets a
        // connection provider.
        val deviceBean = DeviceBean(deviceBaseInfo, deviceConnectState, null, bluetoothDevice)
        if (deviceConnectState) {
            mAppGlobalVM.deviceInfo.value = deviceBean
            // Runs after deviceInfo is set, so code reached from here already sees the new device.
            DeviceCommunicateHelper.getInstance().initBluetoothConnectProvider(bluetoothDevice)
            // Case-sensitive substring match on the raw Bluetooth name, not on the resolved
            // DeviceBaseInfo.
            if (bluetoothDevice?.name?.contains("MINO") == true) {
                // Starts a new IO-dispatcher scope for each connected device whose name matches.
                // createDeviceBean returns without waiting for it.
                CoroutineScope(Dispatchers.IO).launch(block = DeviceInfoHelperCreateDeviceBeanClosure3x1())
            }
        }
        return deviceBean
    }

    /*
    * EQ point count per device:
    * MINO series 10；SPACE II / SPACE PRO / SPACE PRO AT 10；
    * SOVA 9；RITA 12；
    * STARGATE II, DSP M, REVO, OLA II DSP and all others 8
    */

    fun getEqPointNum(): Int {
        // Null when no device is published. Null matches no branch below and so gets 8.
        val deviceBaseInfo = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        return when {
            // Branches are tried in order, so the MINO set wins over any later test. For example,
            // SOVA skips the first two branches and returns 9.
            deviceBaseInfo in MINO_DEVICE_TYPES -> {
                10
            }
            // These types get the same 8 as the else branch, but they are listed here explicitly.
            deviceBaseInfo == DeviceBaseInfo.STARGATE_II || deviceBaseInfo == DeviceBaseInfo.DSP_M || deviceBaseInfo == DeviceBaseInfo.REVO
                    || deviceBaseInfo == DeviceBaseInfo.OLA_II_DSP
            -> {
                8
            }
            deviceBaseInfo == DeviceBaseInfo.SOVA -> {
                9
            }
            deviceBaseInfo == DeviceBaseInfo.SPACE_II || deviceBaseInfo == DeviceBaseInfo.SPACE_PRO || deviceBaseInfo == DeviceBaseInfo.SPACE_PRO_AT -> {
                10
            }
            deviceBaseInfo == DeviceBaseInfo.RITA -> {
                12
            }
            else -> {
                8
            }
        }
    }

    //属性写法，与同名方法取同一个值
    @get:JvmName("deviceNameValue") val deviceName: String get() = getDeviceName()
    @get:JvmName("eqPointNumValue") val eqPointNum: Int get() = getEqPointNum()
    @get:JvmName("isSPACEIIValue") val isSPACEII: Boolean get() = isSPACEII()
    @get:JvmName("isTTGKProtocolDeviceValue") val isTTGKProtocolDevice: Boolean get() = isTTGKProtocolDevice()

    fun getDeviceName(): String {
        // With no device this returns the text "null", not a Kotlin null.
        return mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
    }

    fun isStargate2(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        // Also true for DSP_M, so callers that test isStargate2 treat DSP_M the same way.
        return deviceName == DeviceBaseInfo.STARGATE_II.abbreviation || deviceName == DeviceBaseInfo.DSP_M.abbreviation
    }

    fun isDSPS(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.DSP_S.abbreviation
    }

    /**
     * True for STARGATE_II, DSP_M and DSP_S.
     */
    fun isSpecialTypeCDevice(): Boolean {
        return isStargate2() || isDSPS()
    }

    fun isLUNAAT(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.LUNA_AT.abbreviation
    }

    fun isSPACE(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.SPACE.abbreviation
    }

    fun isLUNASeries(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        // Covers LUNA and LUNA_AT only. The SPACE types that isDecodingEarAmplifier adds are not
        // included.
        return deviceName == DeviceBaseInfo.LUNA.abbreviation
                || deviceName == DeviceBaseInfo.LUNA_AT.abbreviation
    }

    fun isDSPM(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.DSP_M.abbreviation
    }

    fun isSPACEII(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        // True for all three SPACE II variants, which also get 10 EQ points in getEqPointNum.
        return deviceName == DeviceBaseInfo.SPACE_II.abbreviation ||
                deviceName == DeviceBaseInfo.SPACE_PRO.abbreviation ||
                deviceName == DeviceBaseInfo.SPACE_PRO_AT.abbreviation
    }

    fun isSPACEPROAT(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.SPACE_PRO_AT.abbreviation
    }

    fun isMinoSeries(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        // Compares abbreviations, while isMINODevice tests membership in MINO_DEVICE_TYPES. Both
        // cover the same three types.
        return deviceName == DeviceBaseInfo.MINO.abbreviation
                || deviceName == DeviceBaseInfo.MINO_I.abbreviation
                || deviceName == DeviceBaseInfo.MINO_AT.abbreviation
    }

    fun isMinoAT(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.MINO_AT.abbreviation
    }

    fun isECHO(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.ECHO.abbreviation
    }

    fun isRITA(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.RITA.abbreviation
    }

    fun isREVO(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.REVO.abbreviation
    }

    fun isSOVA(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.SOVA.abbreviation
    }

    fun isFISSION(): Boolean {
        // Unlike the other name checks, this compares fullName, and it matches FISSION_RATIONAL
        // only, not FISSION_DSP.
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.fullName.toString()
        return deviceName == DeviceBaseInfo.FISSION_RATIONAL.fullName
    }

    fun isOriginAt(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.ORIGIN_AT.abbreviation
    }

    fun isFOLA(): Boolean {
        val deviceName = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        return deviceName == DeviceBaseInfo.FOLA.abbreviation
    }

    fun isDRE(): Boolean {
        // Just an alias. Any change to DECODING_EAR_AMPLIFIER changes this result too.
        return isDecodingEarAmplifier()
    }

    fun isBluetoothHeadset(): Boolean {
        val deviceType = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        return deviceType in BLUETOOTH_HEADSET
    }

    /**
     * True means the device is in NO_MICROPHONE, so a microphone gain setting is expected to be
     * hidden.
     */
    fun microphoneGainSetGone(): Boolean {
        val deviceType = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        return deviceType in NO_MICROPHONE
    }

    fun isSpecialProductPic(): Boolean {
        val deviceType = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        return deviceType in SPECIAL_PRODUCT_PIC
    }

    fun optionalHeadphones(): Boolean {
        val deviceType = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        return deviceType in OPTIONAL_HEADPHONES
    }

    fun isDecodingEarAmplifier(): Boolean {
        val deviceType = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        return deviceType in DECODING_EAR_AMPLIFIER
    }

    fun isTTGKProtocolDevice(): Boolean {
        var curDeviceInfo = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        // Only UNKNOWN triggers the cached fallback. A null value, meaning no device, is kept as
        // null, and this returns false.
        if (curDeviceInfo == DeviceBaseInfo.UNKNOWN) {
            // Uses the device info cached by StarGate2Command. The published bean is not changed.
            curDeviceInfo = StarGate2Command.getCacheDeviceInfo()
        }
        return curDeviceInfo in TTGK_PROTOCOL_DEVICE
    }

    fun isDSPDevice(): Boolean {
        val curDeviceInfo = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        // OLA_II_DSP counts as a DSP device here even though it is not in DSP_DEVICE_TYPES.
        return curDeviceInfo in DSP_DEVICE_TYPES || curDeviceInfo == DeviceBaseInfo.OLA_II_DSP
    }

    fun isMINODevice(): Boolean {
        // Same membership test as the first branch of getEqPointNum, so this is true exactly when
        // that method returns 10 through the MINO branch.
        val deviceType = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo
        return deviceType in MINO_DEVICE_TYPES
    }

}
