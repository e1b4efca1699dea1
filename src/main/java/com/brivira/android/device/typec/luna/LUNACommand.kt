/*
 * Builds the space-separated hex command strings sent to the device through
 * DeviceCommunicateHelper, and decodes its replies into display values for one registered
 * listener. Setting commands start with "C1 A5" and a function byte, and read queries use function
 * bytes A0 to A4. Replies start with "A1 A5" and echo that function byte, which parseReplyCommand
 * uses to pick a decoder. Volume bytes are mapped to levels through a table loaded from
 * tail_volume.json in the background on first access. Replies starting with C1 are collected in
 * mWrongCommands, which getBaseInfo clears before each query round; the A0 firmware reply must be
 * parsed before an A4 reply for the DRE state to be reported.
 */
package com.brivira.android.device.typec.luna

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.VolumeLevelData
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

object LUNACommand {

    /**
     * Minimum firmware versions, compared in isHasDreVersion, from which the DRE byte of the A4
     * reply is reported: this one for LUNA-series devices, the next for SPACE.
     */
    private val LUNA_DRE_VERSION_LIMIT = 7
    private val SPACE_DRE_VERSION_LIMIT = 9

    /**
     * Stays null until the background load in init finishes; until then volumeConvert returns 0
     * and changeVolume sends nothing.
     */
    var mVolumeLevelData: VolumeLevelData? = null

    // 以 C1 开头的回复视为出错的命令，留待重发
    internal val mWrongCommands = ArrayList<String>()
    /**
     * Only one listener is held, and each call to setLUNADataListener replaces it; while it is
     * null, replies are still parsed but no results are delivered.
     */
    private var LUNADataListener: OnLUNADataListener? = null

    init {
        // Runs on the first access to the object. The asset is read on the IO dispatcher, so
        // replies parsed right after first access can still find the table empty.
        GlobalScope.launch(Dispatchers.IO) {
            mVolumeLevelData = GsonUtils.fromJson(
                ResourceUtils.readAssets2String("tail_volume.json"),
                VolumeLevelData::class.java
            )
        }
    }

    // C1 A5 01 00=快速低延 01=快速陡降 02=慢速低延 03=慢速陡降 04=非过采样 00 00 00
    fun filterSettingCommand(filter: String): String {
        // The byte is inserted as given, so callers must pass exactly two uppercase hex digits,
        // such as "03".
        return "C1 A5 01 $filter 00 00 00"
    }

    // C1 A5 02 00=低增益 01=高增益 00 00 00
    fun outputLevelModeSetCommand(level: String): String {
        return "C1 A5 02 $level 00 00 00"
    }

    //C1 A5 04 音量值 00 00 00
    fun volumeAdjustmentCommand(volume: String): String {
        return "C1 A5 04 $volume 00 00 00"
    }

    //C1 A5 05 右声道 左声道 00 00 控制左右声道平衡
    fun channelBalanceSettingCommand(balance_L: String, balance_R: String): String {
        // The right-channel byte comes before the left one in the frame. For example, ("05", "00")
        // produces "C1 A5 05 00 05 00 00".
        return "C1 A5 05 $balance_R $balance_L 00 00"
    }

    //C1 A5 06 00=开， 02=关 00 00 00
    fun ledSwitchSettingCommand(lightState: String): String {
        return "C1 A5 06 $lightState 00 00 00"
    }

    //C1 A5 07 硬件 DEPOP 开关 00 00 00
    fun hardwareDEPOPSwitchSettingCommand(isEnable: Boolean): String {
        // The flag is encoded as 01 for enabled and 00 for disabled.
        return "C1 A5 07 ${if (isEnable) "01" else "00"} 00 00 00"
    }

    //C1 A5 08 00=Class AB 01=Class H 00 00 00
    fun dacOutputModeSettingCommand(dacOutputMode: String): String {
        return "C1 A5 08 $dacOutputMode 00 00 00"
    }

    /**
     * Clearing first means a later reSendErrorCmd only sees C1 replies from this round.
     * coroutineScope suspends until the supplied block and every child it launches have finished.
     */
    suspend fun getBaseInfo() {
        mWrongCommands.clear()
        coroutineScope(LUNACommandGetBaseInfoClosure2())
    }

    //C1 A5 A0 00 00 00 00	读取固件版本
    internal val READ_FIRMWARE_VERSION_NUMBER = "C1 A5 A0 00 00 00 00"

    //C1 A5 A2 00 00 00 00	读取音量信息
    internal val READ_VOLUME_INFORMATION = "C1 A5 A2 00 00 00 00"

    //C1 A5 A1 00 00 00 00	读取采样率信息
    internal val READ_SAMPLING_RATE_INFORMATION = "C1 A5 A1 00 00 00 00"

    //C1 A5 A3 00 00 00 00	读取滤波器、增益、LED设置
    internal val READ_OTHER_CONFIGURATION_INFORMATION_1 = "C1 A5 A3 00 00 00 00"

    //C1 A5 A4 00 00 00 00  读取DAC输出模式、DRE
    internal val READ_OTHER_CONFIGURATION_INFORMATION_2 = "C1 A5 A4 00 00 00 00"

    suspend fun reSendErrorCmd() {
        LogUtils.d("错误命令重新发送reSendErrorCmd", "错误命令重新发送reSendErrorCmd")
        // Suspends until the LUNACommandReSendErrorCmdClosure2 block completes inside its own
        // coroutineScope.
        coroutineScope(LUNACommandReSendErrorCmdClosure2())
    }

    /**
     * Re-queries volume, sample rate and filter/gain/LED, waiting UNIFIED_DELAY_TIME between sends
     * but not after the last one. The answers arrive later through parseReplyCommand, not as a
     * return value.
     */
    suspend fun loopVolumeGain(){
        DeviceCommunicateHelper.instance.sendCommand(READ_VOLUME_INFORMATION)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.instance.sendCommand(READ_SAMPLING_RATE_INFORMATION)
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        DeviceCommunicateHelper.instance.sendCommand(READ_OTHER_CONFIGURATION_INFORMATION_1)
    }

    /**
     * Expects uppercase, single-space-separated hex bytes, because the prefixes are matched as
     * literal text. Each branch reads fields by position, where index 3 is the first byte after
     * the echoed function byte, so a reply must have at least as many bytes as the branch indexes.
     */
    fun parseReplyCommand(receiveData: String) {
        // A C1 reply is recorded here and matches none of the A1 branches below.
        if (receiveData.startsWith("C1")) {
            mWrongCommands.add(receiveData)
        }
        when {
            receiveData.startsWith("A1 A5 A0") -> {
                // Byte 3 is parsed as hex, so "0A" gives 10, which is shown as "V10". It is also
                // stored in the global view model, where the A4 branch reads it.
                LogUtils.d("固件版本", receiveData.split(" ")[3].toInt(16))
                mAppGlobalVM.decodingEarAmplifierFirmwareVersion.set(
                    receiveData.split(
                        " "
                    )[3].toInt(16)
                )
                mAppGlobalVM.firmwareVersion.postValue("V" + receiveData.split(" ")[3].toInt(16))
            }
            receiveData.startsWith("A1 A5 A1") -> {
                val sampleRateInfo = receiveData.split(" ")
                if (sampleRateInfo.isNotEmpty()) {
                    val fs = getFS(sampleRateInfo[3])
                    LUNADataListener?.onFsBack(fs)
                }
            }

            receiveData.startsWith("A1 A5 A2") -> {
                val volumeInfo = receiveData.split(" ")
                if (volumeInfo.isNotEmpty()) {
                    LogUtils.d(
                        "读取音量信息", receiveData, volumeConvert(volumeInfo[4]),
                        volumeInfo[6].toInt(16), volumeInfo[5].toInt(16)
                    )
                    // Byte 4 holds the volume code, byte 5 the right offset and byte 6 the left
                    // offset, in half steps.
                    val volume = volumeConvert(volumeInfo[4])
                    val volume_l = volumeInfo[6].toInt(16)
                    val volume_r = volumeInfo[5].toInt(16)
                    // A nonzero left offset gives a negative balance, while a zero left offset
                    // falls back to the right one. For example, left 06 gives -3.0; left 00 and
                    // right 04 gives 2.0; both 00 gives 0.0.
                    var balance = -volume_l / 2f
                    if (volume_l <= 0) {
                        balance = volume_r / 2f
                    }

                    LUNADataListener?.onVolumeBack(volume, balance)
                }
            }

            receiveData.startsWith("A1 A5 A3") -> {
                val deviceStateInfo = receiveData.split(" ")
                if (deviceStateInfo.isNotEmpty()) {
                    val filterInfo = getFilterData(deviceStateInfo[3])
                    val mGainMode = getGainData(deviceStateInfo[4])
                    val mLEDMode = getLedData(deviceStateInfo[5])
                    val mTt = deviceStateInfo[6]

                    LUNADataListener?.onFilterBack(filterInfo, mGainMode, mLEDMode)
                }
            }

            receiveData.startsWith("A1 A5 A4") -> {
                val moreInfo = receiveData.split(" ")
                if (moreInfo.isNotEmpty()) {
                    val mDACMode = getDACMode(moreInfo[3])
                    LUNADataListener?.onDacBack(mDACMode)
                    // On firmware below the limit for its device type, or on any other device
                    // type, onDreBack is not called at all.
                    if (isHasDreVersion(mAppGlobalVM.decodingEarAmplifierFirmwareVersion.get())) {
                        val mIsEnableDre = getDreEnable(moreInfo[4])
                        LUNADataListener?.onDreBack(mIsEnableDre)
                    }
                }
            }

            receiveData.startsWith("A1 A5 05") -> {
                val balanceInfo = receiveData.split(" ")
                if (balanceInfo.isNotEmpty()) {
                    // This reply puts the right offset at index 4 and the left at index 5, then
                    // applies the same sign rule as the A2 branch. For example, "A1 A5 05 xx 00
                    // 04" gives -2.0.
                    val balance_l = balanceInfo[5].toInt(16)
                    val balance_r = balanceInfo[4].toInt(16)
                    var balance = -balance_l / 2f
                    if (balance_l <= 0) {
                        balance = balance_r / 2f
                    }
                    LUNADataListener?.onBalanceSuccessBack(balance)
                }
            }

            receiveData.startsWith("A1 A5 04") -> { //A1 A5 04 00 00 00 00 切换音量回复
                val volumeInfo = receiveData.split(" ")
                if (volumeInfo.isNotEmpty()) {
                    // Here the volume code sits at index 3, not at index 4 as in the A2 reply.
                    val volume = volumeConvert(volumeInfo[3])
                    LUNADataListener?.onVolumeSuccessBack(volume)
                }
            }
        }

    }

    /**
     * Codes other than 00 and 02 yield an empty label, as in the other label helpers below.
     */
    private fun getLedData(value: String): String {
        var data = ""
        when (value) {
            "00" -> {
                data = StringUtils.getString(R.string.open_led)
            }
            "02" -> {
                data = StringUtils.getString(R.string.close_led)
            }
        }
        return data
    }

    /**
     * Maps 00 and 01 to low and high gain labels, the same codes outputLevelModeSetCommand sends.
     */
    private fun getGainData(value: String): String {
        var data = ""
        when (value) {
            "00" -> {
                data = StringUtils.getString(R.string.low_gain)
            }
            "01" -> {
                data = StringUtils.getString(R.string.high_gain)
            }
        }
        return data
    }

    /**
     * Uses the same codes as filterSettingCommand; for example, 02 is shown as the slow roll-off
     * label.
     */
    private fun getFilterData(value: String): String {
        var data = ""
        when (value) {
            "00" -> {
                data = StringUtils.getString(R.string.low_latency)
            }
            "01" -> {
                data = StringUtils.getString(R.string.fast_steep)
            }
            "02" -> {
                data = StringUtils.getString(R.string.slow_descent)
            }
            "03" -> {
                data = StringUtils.getString(R.string.slow_steep)
            }
            "04" -> {
                data = StringUtils.getString(R.string.non_over_sampling)
            }
        }
        return data
    }

    /**
     * Maps 00 and 01 to the two output classes accepted by dacOutputModeSettingCommand.
     */
    private fun getDACMode(value: String): String {
        var data = ""
        when (value) {
            "00" -> {
                data = "Class AB"
            }
            "01" -> {
                data = "Class H"
            }
        }
        return data
    }

    /**
     * The device reports 00 when DRE is on and 01 when it is off, the same values changeDreEnable
     * sends. Any other code is treated as off.
     */
    private fun getDreEnable(value: String): Boolean {
        when (value) {
            "01" -> { //01 关闭
                return false
            }
            "00" -> { //00 打开
                return true
            }
        }
        return false
    }


    /**
     * Codes are grouped by their first digit: 1x for PCM rates, 2x for DSD over PCM, and 4x for
     * native DSD; 00 means nothing is playing.
     */
    private fun getFS(value: String): String {
        when (value) {
            "00" -> return StringUtils.getString(R.string.music_not_playing)

            "10" -> return "PCM 44.1K"
            "11" -> return "PCM 48K"

            "12" -> return "PCM 88.2K"
            "13" -> return "PCM 96K"

            "14" -> return "PCM 176.4K"
            "15" -> return "PCM 192K"

            "16" -> return "PCM 352.8K"
            "17" -> return "PCM 384K"

            "18" -> return "PCM 705.6K"
            "19" -> return "PCM 768K"

            "20" -> return "DSD DoP64"
            "21" -> return "DSD DoP128"
            "22" -> return "DSD DoP256"
            "23" -> return "DSD DoP512"

            "40" -> return "DSD Native64"
            "41" -> return "DSD Native128"
            "42" -> return "DSD Native256"
            "43" -> return "DSD Native512"
        }
        return "FSR ERROR"
    }


    /**
     * Returns the level of the first table entry whose code matches the text exactly, case
     * included. It returns 0 when there is no table or no match, which cannot be told apart from a
     * real level 0.
     */
    private fun volumeConvert(value: String): Int {
        mVolumeLevelData?.levelInfo?.let {
            for (item in it) {
                if (item.six == value) {
                    return item.level
                }
            }
        }
        return 0
    }

    /**
     * Callbacks are invoked on whatever thread calls parseReplyCommand.
     */
    interface OnLUNADataListener {
        fun onFsBack(fs: String)
        fun onVolumeBack(volume: Int, balance: Float)
        fun onVolumeSuccessBack(volume: Int)
        fun onBalanceSuccessBack(balance: Float)
        fun onFilterBack(filter: String, gain: String, led: String)
        fun onDacBack(dacMode: String)
        fun onDreBack(dreEnable: Boolean)
    }

    fun setLUNADataListener(listener: OnLUNADataListener) {
        LUNADataListener = listener
    }

    fun changeGain(value: String) {
        DeviceCommunicateHelper.instance.sendCommand(outputLevelModeSetCommand(value))
    }

    fun changeFilter(value: String) {
        DeviceCommunicateHelper.instance.sendCommand(filterSettingCommand(value))
    }

    fun changeDacMode(value: String) {
        DeviceCommunicateHelper.instance.sendCommand(dacOutputModeSettingCommand(value))
    }

    /**
     * This is the inverse of volumeConvert: it sends one command for each table entry whose level
     * equals value, and nothing if none does or the table is not yet loaded.
     */
    fun changeVolume(value: Int) {
        mVolumeLevelData?.levelInfo?.let {
            for (item in it) {
                if (item.level == value) {
                    DeviceCommunicateHelper.instance.sendCommand(
                        LUNACommand.volumeAdjustmentCommand(
                            item.six
                        )
                    )
                }
            }
        }

    }

    fun changeLight(value: String) {
        DeviceCommunicateHelper.instance.sendCommand(ledSwitchSettingCommand(value))
    }

    fun changeBalance(isLeft: Boolean, value: Float) {
        // The magnitude is doubled and truncated into half steps. For example, -2.5 gives 5,
        // encoded as "05"; with isLeft true, the frame is "C1 A5 05 00 05 00 00". An input of 1.25
        // doubles to 2.5, which truncates to 2.
        val mBalanceValue = abs((value * 2).toInt())
        var balanceL: String
        var balanceR: String
        if (isLeft) {
            balanceL = mBalanceValue.toString(16).padStart(2, '0')
            balanceR = "00"
        } else {
            balanceL = "00"
            balanceR = mBalanceValue.toString(16).padStart(2, '0')
        }
        DeviceCommunicateHelper.instance.sendCommand(
            channelBalanceSettingCommand(balanceL, balanceR)
        )
    }

    fun changeDreEnable(enable: Boolean) {
        val target = if (enable) {
            "00"
        } else {
            "01"
        }
        // Function byte 09 carries the DRE switch, using 00 for enable and 01 for disable, the
        // same values getDreEnable decodes.
        DeviceCommunicateHelper.instance.sendCommand("C1 A5 09 $target 00 00 00")
    }

    /**
     * The LUNA-series check is made before the SPACE check, and a device that is neither always
     * returns false.
     */
    private fun isHasDreVersion(firmwareVersion: Int): Boolean {
        if (DeviceInfoHelper.isLUNASeries()) {
            if (firmwareVersion >= LUNA_DRE_VERSION_LIMIT) {
                return true
            }
        } else if (DeviceInfoHelper.isSPACE()) {
            if (firmwareVersion >= SPACE_DRE_VERSION_LIMIT) {
                return true
            }
        }
        return false
    }
}
