/*
 * Builds space-separated hex command frames for the Space2 device, sends them through
 * DeviceCommunicateHelper, and decodes the device's reply frames. Read opcodes start with "4B 80"
 * and write opcodes with "4B 01", followed by a register byte. parseReplyCommand picks the branch
 * by the reply's three-byte prefix, then hands the decoded value to the one registered
 * OnSpace2DataListener or to mAppGlobalVM. Channel balance is spread over two replies, so the
 * object keeps mLeftChannel and mRightChannel between calls. Only changeVolume follows its write
 * with save2Flash; the other setters leave persisting to the caller.
 */
package com.brivira.android.device.typec.space2

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.ext.hexToAscii
import com.brivira.android.device.DeviceCommunicateHelper
import kotlinx.coroutines.coroutineScope
import kotlin.math.abs

object Space2Command {
    // 操作完记得回写配置
    // 通用补零
    val zeroStr = " 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
    // 回写配置
    private const val SAVE_FLASH = "4B 01 04 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"

    // 读取固件版本命令
    const val CMD_FIRMWARE_VERSION = "4B 80 0C"

    // 读取音量
    const val READ_DAC_VOLUME = "4B 80 85"
    // 检查数字输入增益
    const val READ_ADC_GAIN = "4B 80 02"
    // 读取滤波器
    const val READ_FILTER = "4B 80 11"
    // 读取DAC的输出增益
    const val READ_DAC_GAIN = "4B 80 19"
    // 读取DAC输出模式
    const val READ_DAC_MODE = "4B 80 1D"
    // 读取DRE状态
    const val READ_DRE_STATE = "4B 80 32"
    // 读取声道的平衡
    private const val READ_CHANNEL_BALANCE = "4B 80 16"
    /**
     * The fifth byte selects the channel: 00 is left and 01 is right. parseReplyCommand reads the
     * same position (list[4]) to tell the two replies apart.
     */
    const val READ_LEFT_CHANNEL_BALANCE = "4B 80 16 02 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
    const val READ_RIGHT_CHANNEL_BALANCE = "4B 80 16 02 01 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
    // 保存寄存器
    val CMD_SAVE_REG = "4B 01 01 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
    // 读取数字ADC
    val CMD_GET_DIGITAL_ADC = "4B 80 02 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"

    /**
     * Runs Space2CommandLoopVolumeGainClosure2 as the block of coroutineScope, so the caller stays
     * suspended until that block and any children it launches have finished.
     */
    suspend fun loopVolumeGain() {
        coroutineScope(Space2CommandLoopVolumeGainClosure2())
    }

    // 音量增益
    private fun volumeAdjustmentCommand(volume: String) =
        "4B 01 85 01 $volume 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"

    // DAC增益设置
    private fun setDacGainCommand(level: String) =
        "4B 01 19 01 $level${zeroStr.drop(6)}"


    // 过滤设置
    private fun filterSettingCommand(filter: String) =
        "4B 01 11 01 $filter${zeroStr.drop(6)}"

    /**
     * ADC和麦克风增益
     */
    private fun setADCGainCommand(adcGain: Int) =
        "4B 01 02 02 00 ${"00${if (adcGain < 0) (256 + adcGain).toString(16) else adcGain.toString(16)}".takeLast(2)} 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"



    /** DAC输出模式设置
     * class AB 00
     * class H 01
     */
    private fun dacOutputModeSettingCommand(dacOutputMode: String) =
        "4B 01 1D 01 $dacOutputMode${zeroStr.drop(6)}"


    /** DRE开关设置 00-开启 01-关闭
     */
    private fun setDreEnableCommand(enable: Boolean) =
        "4B 01 32 01 ${if (enable) "00" else "01"} 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"


    /**
     * 左右声道平衡设置
     * 00-左声道 01-右声道
     * */
    private fun channelBalanceSettingCommand(isLeft: Boolean, balance: String) =
        "4B 01 16 04 0${if (isLeft) 0 else 1} $balance 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"

    /**
     * Uses the same pattern as loopVolumeGain: it suspends until Space2CommandGetBaseInfoClosure2
     * and its child coroutines complete.
     */
    suspend fun getBaseInfo() {
        coroutineScope(Space2CommandGetBaseInfoClosure2())
    }

    /**
     * 读取ADC增益
     */
    fun getAdcValue() {
        // The three-byte read opcode is padded with zeroStr. The setters add two extra bytes, so
        // they use zeroStr.drop(6), which removes " 00 00", to keep every frame the same length.
        DeviceCommunicateHelper.instance.sendCommand(READ_ADC_GAIN + zeroStr)
    }



    /**
     * 回写
     */
    fun save2Flash() {
        DeviceCommunicateHelper.instance.sendCommand(SAVE_FLASH, isHidEmitDevice = true)
    }

    /**
     * 改变音量
     */
    fun changeVolume(value: Int) {
        // The value becomes two uppercase hex digits, so 30 gives "1E". It must stay within 0..255
        // to fill exactly one byte. The volume is then written to flash right away.
        DeviceCommunicateHelper.instance.sendCommand(volumeAdjustmentCommand(String.format("%02X", value)), isHidEmitDevice = true)
        // 回写
        save2Flash()
    }



    /**
     * 改变DAC增益
     */
    fun changeDACGain(value: String) {
        // The caller passes the gain as a ready-made hex byte string. Nothing is written to flash
        // here.
        DeviceCommunicateHelper.instance.sendCommand(setDacGainCommand(value), isHidEmitDevice = true)
    }




    /**
     * 改变滤波器
     */
    fun changeFilter(value: String) {
        DeviceCommunicateHelper.instance.sendCommand(filterSettingCommand(value), isHidEmitDevice = true)
    }

    /**
     * 改变adc
     */
    fun changeADC(value: Int) {
        // A negative gain is stored as its 8-bit two's complement in lowercase hex, so -6 becomes
        // 250 and then "fa". The "00" prefix plus takeLast(2) pads single digits, so 5 becomes
        // "05". The byte lands at list[5], which is where parseReplyCommand reads it back.
        DeviceCommunicateHelper.instance.sendCommand(setADCGainCommand(value), isHidEmitDevice = true)
    }

    /**
     * 改变DAC模式
     */
    fun changeDacOutputModeSetting(value: String) {
        // The mode is a hex byte string, as listed on dacOutputModeSettingCommand. It is not saved
        // to flash.
        DeviceCommunicateHelper.instance.sendCommand(dacOutputModeSettingCommand(value), isHidEmitDevice = true)
    }

    /**
     * The device's encoding is inverted: true sends 00 and false sends 01.
     */
    fun changeDreEnable(enable: Boolean) {
        DeviceCommunicateHelper.instance.sendCommand(setDreEnableCommand(enable), isHidEmitDevice = true)
    }

    /**
     * The channel named by isLeft is always set to 0, and the opposite channel gets -value. In
     * both branches the left-channel frame is sent first.
     */
    fun changeBalance(isLeft: Boolean, value: Float) {
        // Zero clears the offset on both channels.
        if (value == 0f) {
            DeviceCommunicateHelper.instance.sendCommand(channelBalanceSettingCommand(isLeft, balance2HexStr(0f)), isHidEmitDevice = true)
            DeviceCommunicateHelper.instance.sendCommand(channelBalanceSettingCommand(!isLeft, balance2HexStr(0f)), isHidEmitDevice = true)
        } else {
            // For example, isLeft=true and value=1.5 sends left "00 00" and then right -1.5, which
            // encodes as "80 FE".
            if (isLeft) {//调节左声道
                DeviceCommunicateHelper.instance.sendCommand(channelBalanceSettingCommand(isLeft, balance2HexStr(0f)), isHidEmitDevice = true)
                DeviceCommunicateHelper.instance.sendCommand(channelBalanceSettingCommand(!isLeft, balance2HexStr(value * -1)), isHidEmitDevice = true)
            } else {
                // With isLeft false, the opposite channel is the left one, so the left channel
                // receives -value first and the right channel is then zeroed.
                DeviceCommunicateHelper.instance.sendCommand(channelBalanceSettingCommand(!isLeft, balance2HexStr(value * -1)), isHidEmitDevice = true)
                DeviceCommunicateHelper.instance.sendCommand(channelBalanceSettingCommand(isLeft, balance2HexStr(0f)), isHidEmitDevice = true)
            }
        }
    }
    /**
     * 解析设备返回数据
     */
    fun parseReplyCommand(receiveData: String) {
        // 按照空格拆分receiveData
        val list = receiveData.split(" ")
        // The branches match only read-opcode prefixes, so echoes of "4B 01" write frames fall
        // through and are ignored. A reply shorter than the indexes used here throws
        // IndexOutOfBoundsException.
        if (receiveData.startsWith(CMD_FIRMWARE_VERSION)) {
            LogUtils.d("解析返回", "固件版本")
            // Bytes 4, 5 and 6 each go through hexToAscii and are joined after "V". The result is
            // stored in both global holders.
            val firmwareVersion = "V${list[4].hexToAscii()}${list[5].hexToAscii()}${list[6].hexToAscii()}"
            mAppGlobalVM.bluetoothHeadsetFirmwareVersion.set(firmwareVersion)
            mAppGlobalVM.firmwareVersion.postValue(firmwareVersion)

        } else if (receiveData.startsWith(READ_DAC_VOLUME)) {
            // The byte is read as unsigned hex, so "1E" gives 30.
            val level = list[4].toInt(16)
            //音量返回
            mSpace2DataListener?.onVolumeBack(level)
        } else if (receiveData.startsWith(READ_DAC_GAIN)) {
            LogUtils.d("解析返回", "DAC增益")
            // Codes other than 00 or 01 produce an empty string.
            val dacGain = getDacGainData(list[4])
            //dac增益获取
            mSpace2DataListener?.onDACGain(dacGain)
        } else if (receiveData.startsWith(READ_FILTER)) {
            // 滤波器
            LogUtils.d("解析返回", "滤波器")
            // Codes outside 01..05 produce an empty string.
            val filter = getFilterData(list[4])
            mSpace2DataListener?.onFilterBack(filter)
        } else if (receiveData.startsWith(READ_ADC_GAIN)) {
            LogUtils.d("解析返回", "ADC增益 麦克风设置")
            // 麦克风
                var adcGain = list[5].toInt(16)
                // Undoes the two's complement used by setADCGainCommand: 0xFA (250) becomes -6.
                // Values from 129 to 255 map to -127..-1, while 0x80 stays at +128.
                if (adcGain > 128) {
                    adcGain = -(256 - adcGain)
                }
            // Keeps the last decoded ADC gain in dacOffset.
            dacOffset = adcGain
            mSpace2DataListener?.onADCGain(adcGain)
        } else if (receiveData.startsWith(READ_DAC_MODE)) {
            LogUtils.d("解析返回", "DAC输出模式")
            //dac模式
            val dacMode = getDACMode(list[4])
            mSpace2DataListener?.onDacModeBack(dacMode)
        } else if (receiveData.startsWith(READ_DRE_STATE)) {
            LogUtils.d("解析返回", "DRE功能")
            // Only "00" means enabled, mirroring setDreEnableCommand.
            val dreEnable = getDreEnable(list[4])
            mSpace2DataListener?.onDreBack(dreEnable)
        } else if (receiveData.startsWith(READ_CHANNEL_BALANCE)) {
            // Reading bytes 6 and 7 in that order means list[6] is treated as the high byte.
            val isLeftChannel = (list[4] == "00")
            LogUtils.d("声道数据", receiveData)
            var balance = hexStr2balance(list[6] + " " + list[7])
            if (isLeftChannel) {
                mLeftChannel = balance
            } else {
                mRightChannel = balance
            }
            // A nonzero left value is reported as its absolute value. A nonzero right value then
            // overrides it and keeps its sign, so left=-2 with right=0 reports 2, and right=-1.5
            // reports -1.5.
            if (mLeftChannel != 0f) {
                balance = abs(mLeftChannel)
            }
            if (mRightChannel != 0f) {
                balance = mRightChannel
            }
            // Only the right-channel reply fires the callback. A left reply updates the cache,
            // which the next right reply then folds in.
            if ((list[4] == "01")) {
                mSpace2DataListener?.onBalanceBack(balance)
            }
        }
    }

    /**
     * 解析DAC增益
     */
    private fun getDacGainData(value: String): String {
        // Labels are localized strings looked up through StringUtils.getString. Any other code
        // returns "".
        var gain = ""
        if (value == "00") {
            gain = StringUtils.getString(R.string.low_gain)
        } else if (value == "01") {
            gain = StringUtils.getString(R.string.high_gain)
        }
        return gain
    }

    /**
     * 解析滤波器
     * 01 低延迟
     * 02 快陡
     * 03 慢下降
     * 04 慢陡
     * 05 非过采样
     *
     */
    private fun getFilterData(value: String): String {
        var gain = ""
        when (value) {
            "01" -> {
                gain = StringUtils.getString(R.string.low_latency)
            }
            "02" -> {
                gain = StringUtils.getString(R.string.fast_steep)
            }
            "03" -> {
                gain = StringUtils.getString(R.string.slow_descent)
            }
            "04" -> {
                gain = StringUtils.getString(R.string.slow_steep)
            }
            "05" -> {
                gain = StringUtils.getString(R.string.non_over_sampling)
            }
        }
        return gain
    }

    /**
     * 解析DAC模式
     */
    private fun getDACMode(value: String): String {
        var mode = ""
        if (value == "00") {
            mode = "Class AB"
        } else if (value == "01") {
            mode = "Class H"
        }

        return mode
    }

    /**
     * 解析DRE开关
     */
    private fun getDreEnable(value: String): Boolean {
        // Codes other than "00" or "01" also fall back to false.
        var enable = false
        if (value == "01") {
            enable = false
        } else if (value == "00") {
            enable = true
        }
        return enable
    }



    /**
     * Each callback is fed by exactly one branch of parseReplyCommand.
     */
    interface OnSpace2DataListener {
        fun onADCGain(gain: Int)
        fun onVolumeBack(volume: Int)
        fun onFilterBack(filter: String)
        fun onDACGain(dacGain: String)
        fun onDacModeBack(dacMode: String)
        fun onDreBack(dreEnable: Boolean)
        fun onBalanceBack(balance: Float)
    }

    /**
     * Only one listener is held at a time. Until setSpace2DataListener is called, parsed values
     * are dropped by the safe calls.
     */
    private var mSpace2DataListener: OnSpace2DataListener? = null

    /**
     * Replaces any previously registered listener.
     */
    fun setSpace2DataListener(listener: OnSpace2DataListener) {
        this.mSpace2DataListener = listener
    }

    /**
     * 平衡值转换为16进制字符串（小端格式）
     *
     * @param value 平衡值
     * @return 以空格分隔的两个字节
     */
    private fun balance2HexStr(value: Float): String {
        // 将输入值转换为有符号16位整数（-32768~32767）
        var rawValue = (value * 256).toInt()
        // The value is scaled by 256 and truncated toward zero, so 1.5 becomes 384. Out-of-range
        // inputs saturate instead of wrapping.
        rawValue = rawValue.coerceIn(-32768, 32767)  // 限定范围
        // Clamping first keeps the value within Short range. Masking with 0xFFFF gives the
        // unsigned 16-bit pattern, so -384 becomes 0xFE80.
        val hexStr = String.format("%04X", rawValue.toShort().toInt() and 0xFFFF) // 确保是4位大写16进制
        // The two bytes are swapped into little-endian order, so "FE80" becomes "80 FE".
        return hexStr.chunked(2).reversed().joinToString(" ") // 按字节翻转
    }


    /**
     * 将以空格分隔的16进制字符串按原顺序转换为浮点数
     *
     * @param hexString 16进制字节，如 "BC 27" 解析为 0xBC27
     * @return 转换后的浮点数
     * @throws IllegalArgumentException 输入字符串格式错误时抛出
     */
    private fun hexStr2balance(hexString: String): Float {
        // 1. 移除空格并解析为16进制整数（32位临时存储）
        val cleanHexStr = hexString.replace(" ", "")

        // 2. 解析为32位无符号整数，再转换为有符号16位
        val unsignedInt = try {
            // Four hex digits always fit in an Int, so overflow cannot happen at this point.
            cleanHexStr.toInt(16)
        } catch (e: NumberFormatException) {
            // parseReplyCommand does not catch this exception, so a malformed balance reply
            // propagates it to whoever called the parser.
            throw IllegalArgumentException("无效的十六进制字符串: $hexString", e)
        }

        // 3. 转换为有符号16位整数（-32768~32767）
        val signedInt = if (unsignedInt >= 0x8000) {
            // For example, 0xFE80 (65152) becomes -384, which divided by 256 gives -1.5.
            unsignedInt - 0x10000  // 处理负数补码
        } else {
            unsignedInt
        }.toShort()  // 关键步骤：截取为16位有符号整数

        // 4. 计算浮点数结果
        return (signedInt.toFloat() / 256f)
    }

    /**
     * Appends five more identical "0 20 0.75" triples to the space-separated eqData string.
     */
    fun supplementaryFrequencyPoints(eqData: String): String {
        return "$eqData 0 20 0.75 0 20 0.75 0 20 0.75 0 20 0.75 0 20 0.75"
    }
    /**
     * Holds the balance decoded from the latest left and right replies, and starts at 0.
     * parseReplyCommand reads these cached values when it combines the two channels.
     */
    var mLeftChannel = 0f
    var mRightChannel = 0f
    private var dacOffset = 0

    // 默认
    var DEFAULT_EFFECT_ID = "291"
    /**
     * Ten space-separated triples followed by a trailing "0".
     */
    var DEFAULT_EFFECT_EQ = "0 31 0.71 0 62 0.71 0 125 0.71 0 250 0.71 0 500 0.71 0 1000 0.71 0 2000 0.71 0 4000 0.71 0 8000 0.71 0 16000 0.71 0"
    private var eqDataArr = Array<Number>(24) { 0 }
}
