/*
 * Builds and parses the space-separated hex command strings exchanged with a USB audio device's EQ
 * bands, DAC offset and ADC value. Device replies come in as hex tokens. parseReplyCommand handles
 * the chip-ID, VID/PID and firmware replies. getCurrentBandInfo stores each band's gain, frequency
 * and Q in bandInfo, and when the DAC reply arrives it returns everything as one "gain freq q …
 * dac" string. getStargateFinalCmd goes the other way: it turns such a string into one biquad
 * coefficient write per band plus a DAC write. The object keeps shared mutable state (bandInfo,
 * dacOffset, mIirStr, mIsIIRAssignment, customEffectDac and the cached device type), and
 * getStarGate2EQData queues the DAC read last because that reply closes a read cycle.
 */
package com.brivira.android.device.typec.stargate2

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.ext.convertDoubleToIntIfPossible
import com.brivira.android.app.ext.extractHexSubstring
import com.brivira.android.app.ext.hexToAscii
import com.brivira.android.app.ext.insertBeforeLastNumberSimple
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.data.model.FreqGainQBean
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.space2.Space2Command
import com.brivira.lib_device_connect.util.ByteUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.pow
import kotlin.math.roundToInt

object StarGate2Command {

    /**
     * Becomes true once a band reply with filter type 4 has switched mIirStr to the game pattern,
     * so later bands in the same read cycle cannot reset it. The DAC reply that ends the cycle
     * sets it back to false.
     */
    var mIsIIRAssignment = false

    const val TTGKVendorId = 1638
    const val TTGKProductId = 2184
    /**
     * Starts with a space so it can be appended directly to a header that has no trailing space,
     * padding the command out with zero bytes.
     */
    val zeroStr = " 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"

    // 获取 - 通道
    val cmdReadHeader = "4B 80 09 1F 00"

    // 写入  - 通道
    val cmdWriteHeader = "4B 01 09 18 00"

    //获取 - dac
    val cmdDACReadHeader = "4B 80 03 02 00 00"

    //写入  - dac
    val cmdDACWriteHeader = "4B 01 03 02 00 "

    //写入  - ADC
    val cmdADCWriteHeader = "4B 01 02 02 00 "

    //读取 - CHIPID
    val ReadCHIPIDHeader = "4B 80 0E 00 00"

    //读取固件版本
    private val CMD_FIRMWARE_VERSION = "4B 80 0C"

    //保存寄存器
    val CMD_SAVE_REG = "4B 01 01 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"

    // 保存寄存器的 0a 04 00 00 FF FF
    val DSP_M_CMD_SAVE_REG = "4B 01 0A 04 00 00 FF FF 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"

    // 通用获取ADC
    val CMD_GET_DIGITAL_ADC = "4B 80 02 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"

    /**
     * The reply reaches parseReplyCommand, which passes it to wirteVidPid, so one call starts the
     * whole device-identification chain.
     */
    fun readCHIPID() {
        DeviceCommunicateHelper.getInstance().sendCommand(ReadCHIPIDHeader + zeroStr)
    }

    /**
     * Pads with Space2Command.zeroStr rather than this object's padding. The reply is handled by
     * the firmware-version branch of parseReplyCommand.
     */
    fun getVersion() {
        DeviceCommunicateHelper.getInstance()
            .sendCommand(CMD_FIRMWARE_VERSION + Space2Command.zeroStr)
    }

    /**
     * Looks up a three-byte address for the reported chip ID and sends a "4B 80 0D" request
     * containing it. For an unrecognised chip the lookup returns an empty string and nothing is
     * sent.
     */
    fun wirteVidPid(chipidData: String) {
        val vidPidData = getAddressByChipId(chipidData)
        if (!TextUtils.isEmpty(vidPidData)) {
            val cmdWriteVidPID =
                "4B 80 0D 3C $vidPidData" +
                        " 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
            LogUtils.d("wirteVidPid数据", cmdWriteVidPID)
            DeviceCommunicateHelper.getInstance()
                .sendCommand(cmdWriteVidPID)
        }
    }

    private fun getAddressByChipId(chipidData: String): String {

        // Input that does not start with the chip-ID prefix returns "". Matching input must have
        // at least eight tokens, because tokens 4 to 7 are read.
        if (chipidData.startsWith("4B 80 0E")) {
            val parts = chipidData.split(" ")
            // The four ID bytes are joined without spaces. For example, "4B 80 0E 00 80 40 01 49
            // …" gives "80400149", which maps to "00 F0 03".
            val hexValue = parts[4] + parts[5] + parts[6] + parts[7]

            return when (hexValue) {
                "80400149" -> "00 F0 03"
                "80400049" -> "00 F0 03"
                "80405349" -> "00 F0 03"
                "80410349" -> "00 F0 00"//这个有点特殊
                "80410149" -> "00 F0 00"
                "80440149" -> "00 F0 03"
                "80441149" -> "00 F0 03"
                "80442149" -> "00 F0 03"
                else -> ""
            }
        }


        return ""
    }


    /**
     * Dispatches on the reply prefix. Only the chip-ID, VID/PID and firmware replies are handled
     * here, and any other reply is ignored.
     */
    fun parseReplyCommand(receiveData: String) {

        val receiveDataArr = receiveData.split(" ")

        when {
            receiveData.startsWith("4B 80 0E") -> {
                wirteVidPid(receiveData)
                return

            }

            receiveData.startsWith("4B 80 0D") -> {

                // Tokens are joined high byte first and then turned into a decimal string, because
                // getDeviceByVidPid compares decimal text. For example, "33 02" becomes "3302",
                // which is 0x3302 = "13058".
                val vid = receiveDataArr[8] + receiveDataArr[9]

                val pid = receiveDataArr[10] + receiveDataArr[11]

                // The result is kept in mCacheDeviceBaseInfo and read back through
                // getCacheDeviceInfo.
                mCacheDeviceBaseInfo = getDeviceByVidPid(vid.toInt(16).toString(), pid.toInt(16).toString())

                return
            }
            //当前固件版本：
            receiveData.startsWith(CMD_FIRMWARE_VERSION) -> {

                // Each of tokens 4 to 6 is converted separately through hexToAscii and the results
                // are joined after a leading "V".
                val firmwareVersion =
                    "V${hexToAscii(receiveDataArr[4])}${hexToAscii(receiveDataArr[5])}${
                        hexToAscii(
                            receiveDataArr[6]
                        )
                    }"

                LogUtils.d("星门2固件版本", firmwareVersion)

                // The same string goes to two holders. postValue is used for the LiveData so this
                // branch can run off the main thread.
                mAppGlobalVM.bluetoothHeadsetFirmwareVersion.set(firmwareVersion)
                mAppGlobalVM.firmwareVersion.postValue(firmwareVersion)
                return
            }

            else -> {
                return
            }
        }

    }

    // 获取所有EQ数据
    suspend fun getStarGate2EQData() {

        // Clears the exception flag and the reply counter before a new read cycle, so results from
        // an earlier cycle do not carry over.
        mAppGlobalVM.isEqException.set(false)
        callCount = 0
        // There is one slot per band plus a final slot for the DAC read. Because the DAC reply
        // triggers convertEQData, it has to come after all band reads. The " 0"+i form makes a
        // valid single index byte only for bands 0 to 9.
        val list = Array(DeviceInfoHelper.eqPointNum + 1) { "" }
        for (i in 0 until DeviceInfoHelper.eqPointNum) {
            list[i] = cmdReadHeader + " 0" + i + zeroStr
        }

        list[DeviceInfoHelper.eqPointNum] = cmdDACReadHeader + zeroStr

        // Passes the prepared command list to the closure object run on Dispatchers.IO and
        // suspends the caller until that block returns.
        withContext(Dispatchers.IO, StarGate2CommandGetStarGate2EQDataClosure2(list))
    }

    private var eqDataArr: Array<Number> =
        Array(DeviceInfoHelper.eqPointNum * 3) { 0 }  // 初始化为全0的数组

    /**
     * Signed DAC offset in the range of one byte. It is filled from DAC read replies, overwritten
     * in getStargateFinalCmd, and appended as the last number by convertEQData.
     */
    private var dacOffset: Int = 0

    /**
     * Counts replies handled by getCurrentBandInfo since getStarGate2EQData last reset it.
     */
    private var callCount: Int = 0

    /**
     * Returns an empty string for every band reply and for malformed input. Only the DAC reply
     * returns the full EQ string assembled from all bands stored so far.
     */
    fun getCurrentBandInfo(receiveData: Array<String>): String {
        // 添加数组长度检查
        if (receiveData.size < 5 || !receiveData[0].equals("4b", ignoreCase = true) || !receiveData[1].equals("80", ignoreCase = true)) {
            return ""
        }
        
        var strEQCacheData = ""

        // 检查所有需要的索引
        if (receiveData.size < 36) {
            LogUtils.e("receiveData长度不足36，无法解析EQ数据，当前长度：${receiveData.size}")
            return ""
        }

        // 详细的长度检查和数据解析
        if (receiveData[2].equals("09", ignoreCase = true)) {
            // 安全地解析bandIndex
            val bandIndex = try {
                // Token 5 carries the band index, matching the " 0"+i byte written by
                // getStarGate2EQData.
                receiveData[5].toInt(16)
            } catch (e: NumberFormatException) {
                LogUtils.e("解析bandIndex失败：${receiveData[5]}", e)
                return ""
            }

            LogUtils.d("收到的数据bandIndex", bandIndex, receiveData)

            // 检查bandInfo范围
            if (bandIndex < 0 || bandIndex >= bandInfo.size) {
                LogUtils.e("bandIndex越界！bandIndex=$bandIndex，bandInfo长度=${bandInfo.size}")
                return ""
            }

            // 安全地解析filterType
            val filterType = try {
                // Token 34 is the filter-type byte that getStargateFinalCmd writes as 02, or as 04
                // for band 4 in game mode. A value that cannot be parsed falls back to 2.
                if (receiveData.size > 34) receiveData.get(34).toInt(16) else 2
            } catch (e: Exception) {
                LogUtils.e("解析filterType失败: ${if (receiveData.size > 34) receiveData.get(34) else "索引34越界"}", e)
                2
            }
            
            LogUtils.d("bandIndex",bandIndex)
            
            // Within a cycle, the first band with type 4 switches to the game IIR pattern and
            // locks it through mIsIIRAssignment. Until that happens, each other band resets
            // mIirStr to all zeros: ten flags on SPACEII, eight otherwise.
            if (!mIsIIRAssignment) {
                if (filterType == 4) {
                    changeIIR(true)
                    mIsIIRAssignment = true
                } else {
                    mIirStr = if (DeviceInfoHelper.isSPACEII) {
                        "0 0 0 0 0 0 0 0 0 0"
                    } else {
                        "0 0 0 0 0 0 0 0"
                    }
                }
            }

            // 安全地解析Gain、Freq和Q值
            val gain = try {
                // The byte pairs are read low byte first: tokens 28–29 hold the frequency, 30–31
                // hold Q and 32–33 hold the gain. This is the layout getStargateFinalCmd writes.
                if (receiveData.size >= 33) getBandGainValue(receiveData[32], receiveData[33]) else 0.0
            } catch (e: Exception) {
                LogUtils.e("解析Gain值失败", e)
                0.0
            }
            
            val freq = try {
                if (receiveData.size >= 29) getFrequency(receiveData[28], receiveData[29]) else 0
            } catch (e: Exception) {
                LogUtils.e("解析Freq值失败", e)
                0
            }
            
            val q = try {
                if (receiveData.size >= 31) getQ(receiveData[30], receiveData[31]) else 0.75
            } catch (e: Exception) {
                LogUtils.e("解析Q值失败", e)
                0.75
            }

            bandInfo[bandIndex].gain = gain
            bandInfo[bandIndex].freq = freq
            bandInfo[bandIndex].q = q

            if (q == 0) {
                mAppGlobalVM.isEqException.set(true)
            }

            LogUtils.d("收到的数据GainFreqQ", "bandIndex $bandIndex", "Gain $gain", "Freq $freq", "Q $q")
        } else if (receiveData[2].equals("03", ignoreCase = true)) {
            // 安全地解析DAC值
            dacOffset = try {
                if (receiveData.size > 5) {
                    val dacValue = receiveData[5].toInt(16)
                    // Converts the DAC byte to a signed value. For example, "FE" = 254 gives
                    // -(256-254) = -2, while "05" stays 5.
                    if (dacValue > 128) -(256 - dacValue) else dacValue
                } else {
                    0
                }
            } catch (e: Exception) {
                LogUtils.e("解析DAC值失败", e)
                0
            }
        }

        // Incremented for every well-formed reply, whether it is a band reply or the DAC reply.
        callCount++

        // 安全地检查文件头
        if (receiveData[0].equals("4b", ignoreCase = true) && receiveData[1].equals("80", ignoreCase = true) && receiveData[2].equals("03", ignoreCase = true)) {
            // Only the DAC reply (third token 03) reaches here. It ends the cycle: it unlocks the
            // IIR assignment for the next read and flattens the stored bands into one string.
            mIsIIRAssignment = false
            strEQCacheData = convertEQData()
        }

        return strEQCacheData
    }

    // 计算函数
    private fun convertEQData(): String {
        // Writes "gain freq q" for each of the first eqPointNum bands, then the DAC offset. For
        // example, one band with gain 3.5, frequency 1000, Q 1 and DAC 0 gives "3.5 1000 1 0".
        // bandInfo holds ten slots, so eqPointNum must not exceed ten.
        val stringBuilder = StringBuilder()
        repeat(DeviceInfoHelper.eqPointNum) {
            val band = bandInfo[it]
            val gain = band.gain
            val freq = band.freq
            val q = band.q
            stringBuilder.append(" $gain $freq $q")
        }
        stringBuilder.append(" $dacOffset")

        return stringBuilder.toString().trimStart()
    }

    // 转换函数
    fun getQ(hexDataArr0: String, hexDataArr1: String): Number {
        // Reads an unsigned 8.8 fixed-point value, low byte first, rounded to two decimals. For
        // example, "C0 00" gives 192/256 = 0.75.
        val value = (hexDataArr0.toInt(16) + (hexDataArr1.toInt(16) * 256)) / 256.0
        return convertDoubleToIntIfPossible(Math.round(value * 100) / 100.0, 2)
    }

    // 转换函数
    fun getFrequency(lowByte: String, highByte: String): Int {
        // The toByte/and 0xFF round trip keeps each token in 0..255.
        val low = lowByte.toInt(16).toByte().toInt() and 0xFF

        val high = highByte.toInt(16).toByte().toInt() and 0xFF

        // Little-endian 16-bit value. For example, "E8 03" gives 232 + 3*256 = 1000 Hz.
        val frequency = low + (high shl 8)

        return frequency
    }

    // 转换函数
    private fun getBandGainValue(hexDataArr0: String, hexDataArr1: String): Number {
        // Builds a signed 16-bit 8.8 fixed-point value, and toShort makes it negative from 0x8000
        // upward. For example, "80 FD" gives 0xFD80 = -640, and -640/256 = -2.5, which is then
        // rounded to one decimal.
        val hexString = ((hexDataArr0.toInt(16).toByte().toInt() and 0xFF or (hexDataArr1.toInt(
            16
        ).toByte().toInt() shl 8)).toShort())
        return convertDoubleToIntIfPossible(
            Math.round(hexString / 256.0 * 10.0) / 10.0
        )
    }

    /**
     * Returns eqPointNum band write commands followed by one DAC write. eqDataStr is read as flat
     * "gain freq q" triples, and extra tokens past the last band, such as a DAC value, are ignored
     * when building the bands.
     */
    fun getStargateFinalCmd(
        eqDataStr: String,
        isGame: Boolean,
        dac: Int
    ): Array<String> {
        // 设置DAC偏移量
        if (dac != Int.MIN_VALUE) {
            // This value only survives when gain protection is on and the last token of eqDataStr
            // is not an integer. Otherwise one of the branches below overwrites it.
            this.dacOffset = dac
        }
        // 如果已启用增益保护，根据EQ数据获取DAC
        if (CacheUtil.isGainProtectionEnable) {
            // With gain protection on, the integer last token of the EQ string takes priority as
            // the DAC offset.
            val qcCompensationDac = getDacFromEqData(eqDataStr)
            if (qcCompensationDac != null) {
                this.dacOffset = qcCompensationDac
            }
        } else {
            // 未启用增益保护时，使用customEffectDac作为dacOffset
            this.dacOffset = customEffectDac
        }

        // Updates mIirStr to match the mode being written, independently of what the last read
        // cycle set.
        changeIIR(isGame)
        val cmdArr: MutableList<String> = ArrayList()

        // The stored preset slot is written as two uppercase hex digits, for example 3 becomes
        // "03", and placed in every band command.
        val memoryIndex = String.format("%02X", mAppGlobalVM.eqNumberIndex.get())


        //开始计算
        var eqPointNums = eqDataStr.split(" ").filter { it.isNotBlank() }

        // 补齐数据——确保数据点数量足够
        val requiredSize = DeviceInfoHelper.eqPointNum * 3
        // Short input is filled with flat triples (0.0 dB, 20 Hz, Q 0.75). The loop adds whole
        // triples, so it can overshoot by up to two tokens, and those extra tokens are never read.
        if (eqPointNums.size < requiredSize) {
            eqPointNums = eqPointNums.toMutableList()
            while (eqPointNums.size < requiredSize) {
                eqPointNums.add("0.0")
                eqPointNums.add("20")
                eqPointNums.add("0.75")
            }
        }

        // Holds the five 8-hex-digit coefficient strings per band.
        val mEqHexPaddedData: Array<Array<String>> =
            Array(DeviceInfoHelper.eqPointNum) { Array(5) { "" } }

        repeat(DeviceInfoHelper.eqPointNum) {
            val baseIndex = it * 3
            val gain = eqPointNums.getOrNull(baseIndex) ?: "0.0"
            val freq = eqPointNums.getOrNull(baseIndex + 1) ?: "20"
            var q = eqPointNums.getOrNull(baseIndex + 2) ?: "0.75"

            val gainDouble = try {
                gain.toDouble()
            } catch (e: NumberFormatException) {
                LogUtils.e("解析gain失败，使用默认值0.0", e)
                0.0
            }

            val freqDouble = try {
                freq.toDouble()
            } catch (e: NumberFormatException) {
                LogUtils.e("解析frequency失败，使用默认值20.0", e)
                20.0
            }

            val qDouble = try {
                q.toDouble()
            } catch (e: NumberFormatException) {
                LogUtils.e("解析q失败，使用默认值0.75", e)
                0.75
            }

            // The parsed doubles feed the coefficient calculation. The gain and Q byte fields
            // further down are built from the original text tokens instead.
            mEqHexPaddedData[it] = convertToHex(
                calculatePeakFilterCoefficients(gainDouble, freqDouble, qDouble)
            )


            //星门2的计算
            var hexA = ""
            // Each coefficient is byte-reversed to little-endian. For example, "40000000" becomes
            // "00 00 00 40". Five coefficients give 20 bytes, which sit at tokens 8–27 of the
            // command.
            for (index in 0..4) {
                hexA += " ${StarGate2Command.reverseStrByTwo(mEqHexPaddedData[it][index])}"
            }
            // The name gainParts holds the frequency bytes, low byte first. For example, 1000
            // becomes "3E8", then "03E8", then "E8 03", which getFrequency reads back as 1000.
            val hexFreq = StarGate2Command.decimalToHexString(freqDouble.toInt())
            val freqFinal = "%04X".format(hexFreq.toInt(16))
            val gainParts = StarGate2Command.reverseStrByTwo(freqFinal)

            // Gain is stored as a signed 8.8 value: integer byte high, fraction*256 low. For a
            // negative gain, 256-|gain| is used. For example, -2.5 gives 253.5, that is "80 FD",
            // which getBandGainValue decodes back to -2.5, and 3.25 gives "40 03".
            val firstParts = if (gain.contains('-')) {
                val newGain = gain.replace("-", "")
                val highValue = 256 - newGain.toFloat()
                val integerPart = highValue.toInt()
                val firstPart = String.format("%02X", integerPart)
                val decimalPart = highValue - integerPart
                val secondPart = if (decimalPart == 0f) {
                    "00"
                } else {
                    String.format("%02X", Math.round(decimalPart * 256))
                }
                "$secondPart $firstPart"
            } else {
                val floatValue = gain.toFloat()
                val integerPart = floatValue.toInt()
                val firstPart = String.format("%02X", integerPart)
                val decimalPart = floatValue - integerPart
                val secondPart = String.format("%02X", Math.round(decimalPart * 256))
                "$secondPart $firstPart"
            }

            // 转换q值为两个十六进制数
            val adjustedQ = if (q.contains('-')) q.replace("-", "") else q

            // Q is encoded as unsigned 8.8 with any minus sign removed. For example, 0.75 gives
            // integer byte "00" and fraction 0.75*256 = 192, so the pair is "C0 00".
            val qValue = adjustedQ.toFloat()
            val qIntegerPart = qValue.toInt()
            val qFirstPart = String.format("%02X", qIntegerPart)
            val qDecimalPart = qValue - qIntegerPart
            val qSecondPart = String.format("%02X", Math.round(qDecimalPart * 256))
            val qHexValue = "$qSecondPart $qFirstPart"

            // 生成指令
            val cmd = if (it == 4 && isGame) {
                "$cmdWriteHeader 0$it 00 00$hexA $gainParts $qHexValue $firstParts 04 00 $memoryIndex 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
            } else {
                "$cmdWriteHeader 0$it 00 00$hexA $gainParts $qHexValue $firstParts 02 00 $memoryIndex 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
            }
            // Token layout of each band command: index at 5, coefficients at 8–27, frequency at
            // 28–29, Q at 30–31, gain at 32–33 and filter type at 34. These are the same positions
            // getCurrentBandInfo parses. Band 4 in game mode uses type 04 instead of 02.
            cmdArr.add(cmd)
        }


        // 添加dac 偏移值
        var dacOffsetHex =
            if (this.dacOffset < 0) "%02x".format(this.dacOffset + 256).uppercase() else "%02x".format(
                this.dacOffset
            ).uppercase()
        // The offset is written as a two's-complement byte, so -3 becomes 253, which is "FD". It
        // is always the last command in the array.
        dacOffsetHex = "$cmdDACWriteHeader$dacOffsetHex" + " 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
        cmdArr.add(dacOffsetHex)

        return cmdArr.toTypedArray()
    }


    // 按两个字符一组倒序，并以空格连接，例如 "123456" 变为 "56 34 12"
    fun reverseStrByTwo(input: String): String {
        // Odd-length input leaves a single character as the last chunk, and it ends up first in
        // the output.
        return input.chunked(2).reversed().joinToString(" ")
    }

    // 10进制转16进制字符串
    fun decimalToHexString(decimal: Int): String {
        // 使用Integer类的toHexString方法将十进制数转换为16进制字符串
        return Integer.toHexString(decimal).uppercase()
    }

    /**
     * Computes peaking-filter biquad coefficients at a fixed 96 kHz sample rate, all divided by
     * a0. With 0 dB gain, a = 1, so the numerator terms equal the denominator terms and the filter
     * passes the signal unchanged.
     */
    fun calculatePeakFilterCoefficients (gain: Double, frequency: Double, q: Double): DoubleArray {
        val sampleRate = 96000.0
        val a = Math.pow(10.0, gain / 40.0) // 分贝增益转换为线性增益
        val omega = 2.0 * Math.PI * frequency / sampleRate
        val alpha = Math.sin(omega) / (2.0 * q)

        val b0 = 1.0 + alpha * a
        val b1 = -2.0 * Math.cos(omega)
        val b2 = 1.0 - alpha * a
        val a0 = 1.0 + alpha / a
        val a1 = -2.0 * Math.cos(omega)
        val a2 = 1.0 - alpha / a

        return doubleArrayOf(
            b0 / a0, // B
            b1 / a0, // C
            b2 / a0, // D
            a1 / a0, // E (注意：这里使用了a1和a2，但通常情况下a1=-2*cos(ω)和a2=1-α/a)
            a2 / a0  // F
        )
    }

    fun convertToHex(coefficients: DoubleArray): Array<String> {
        // Each coefficient is scaled by 2^30, that is 2^31 / 2.
        val base = 2.0.pow(31)

        // 系数乘以2^31再减半，第4、5个系数取反
        return coefficients.mapIndexed { i, coefficient ->
            var c = coefficient * base / 2
            // The two feedback terms (indexes 3 and 4) are stored negated.
            if (i == 3 || i == 4) {
                c = -c
            }
            // roundToInt throws on NaN, so non-finite values are replaced with 0 before rounding.
            if (c.isNaN() || c.isInfinite()) {
                c = 0.0
            }
            // toUInt turns a negative Int into its 32-bit two's-complement pattern. For example,
            // 1.0 gives 1073741824, which is "40000000", and -0.5 gives "E0000000". Results
            // outside the Int range are clamped by roundToInt.
            c.roundToInt().toUInt().toString(16).uppercase().padStart(8, padChar =  '0')
        }.toTypedArray()
    }

    /**
     * Converts a negative ADC value into its byte form, so -5 becomes 251, which is "fb". The hex
     * digits stay lowercase, unlike the other builders.
     */
    fun saveADCCommand(digitalAdc: Int): String {
        val digitalADCHex =
            if (digitalAdc < 0) (digitalAdc + 256).toString(16) else digitalAdc.toString(16)
        // Left-pads to two digits, so 5 gives "005" and then "05". Anything wider keeps only the
        // last two hex digits.
        val adc = ("00$digitalADCHex").takeLast(2)
        return "$cmdADCWriteHeader$adc$zeroStr"
    }

    fun decodeDigitalAdc(receiveData: Array<String>): Int? {
        // Left-pads the third token, so "2" also matches. A reply of any other type, or one with
        // six or fewer tokens, gives null. For example, token 5 "FB" decodes to -5.
        if (receiveData.size > 5 && ("00" + receiveData[2]).takeLast(2) == "02") {
            val digitalAdcInt = receiveData[5].toInt(16)
            // 将 byte 转换为有符号整数
            return if (digitalAdcInt > 128) {
                // 负数转换：-(256 - 值)
                -(256 - receiveData[5].toInt(16))
            } else {
                // 正数直接使用
                digitalAdcInt
            }
        }
        return null
    }

    /**
     * When a request gets no reply, a canned reply is built and published on the UI thread as if
     * the device had sent it, so code waiting on the received data can continue.
     */
    fun starGate2TimeoutHandling(sendData: String) {
        var str = ""
        when {
            sendData.startsWith("4B 80 09 1F 00 ") -> {
                str =
                    "4B 80 09 1F 00 05 00 00 00 00 00 40 3D 99 1C 80 F1 6D E3 3F C3 66 E3 7F 0F 92 1C C0 14 00 C0 00 00 00 02 00 01 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
                // For a band read, the template's index token is replaced with the index extracted
                // from the unanswered request, so the synthetic reply targets the right band.
                str = str.replace("05", extractHexSubstring(sendData, "4B 80 09 1F 00 "))
            }

            sendData.startsWith("4B 80 03 02") -> {
                str =
                    "4B 80 03 02 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00"
            }
        }

        // If sendData matches neither prefix, str stays empty and an empty array and string are
        // published.
        val byteArr = ByteUtils.hexStringToByteArr(str.replace(" ", ""))
        val hexString = ByteUtils.byteArrToHexString(byteArr)
        val hexStrArr = ByteUtils.byteArrToHexStrArr(byteArr)
        ThreadUtils.runOnUiThread {
            mAppGlobalVM.deviceReviceArrayData.value = hexStrArr
            mAppGlobalVM.deviceReviceData.value = hexString
        }
    }

    /**
     * 获取音效控制台音效数据的补充
     */
    fun getSoundEffectsSupplement(
        eqData: String,
        eqPointNum: Int,
        dac: Double
    ): String {

        // Fills an EQ preset with fewer bands up to the device's band count by adding flat "0 20
        // 0.75" triples, then appends the DAC truncated toward zero (-2.7 becomes -2). A 5-band
        // preset on a 10-band device gets five triples and a literal 0 before the DAC.
        return when (eqPointNum) {
            5 -> {
                when (DeviceInfoHelper.eqPointNum) {
                    10 -> {
                        "$eqData 0 20 0.75 0 20 0.75 0 20 0.75 0 20 0.75 0 20 0.75 0 ${dac.toInt()}"
                    }

                    8 -> {
                        "$eqData 0 20 0.75 0 20 0.75 0 20 0.75 0 ${dac.toInt()}"
                    }

                    else -> {
                        "$eqData ${dac.toInt()}"
                    }
                }
            }

            8 -> {
                when (DeviceInfoHelper.eqPointNum) {
                    10 -> {
                        // For an 8-band preset on a 10-band device, the two flat triples go before
                        // the last number already in eqData rather than at the end, and then the
                        // DAC is appended.
                        insertBeforeLastNumberSimple(
                            eqData,
                            "0 20 0.75 0 20 0.75"
                        ) + " ${dac.toInt()}"
                    }

                    8 -> {
                        "$eqData ${dac.toInt()}"
                    }

                    else -> {
                        "$eqData ${dac.toInt()}"
                    }
                }
            }

            else -> {
                "$eqData ${dac.toInt()}"
            }
        }
    }


    /**
     * 获取音效控制台音效数据的补充，用于 只是设置 EQ，不包括 dac 的场景
     *  0 20 0.75
     */
    fun getSoundEffectsSupplement(eqData: String): String {
        // Does the same band padding as the overload above but adds no DAC value, only the
        // trailing literal 0 after the triples.
        return when (DeviceInfoHelper.eqPointNum) {
            10 -> {
                "$eqData 0 20 0.75 0 20 0.75 0 20 0.75 0 20 0.75 0 20 0.75 0"
            }

            8 -> {
                "$eqData 0 20 0.75 0 20 0.75 0 20 0.75 0"
            }

            else -> {
                eqData
            }
        }
    }

    /**
     * Both IDs must be decimal strings, as produced by parseReplyCommand. Any pair not listed, or
     * the same IDs written in hex, gives UNKNOWN.
     */
    fun getDeviceByVidPid(vid: String, pid: String): DeviceBaseInfo {

        var deviceType: DeviceBaseInfo = DeviceBaseInfo.UNKNOWN

        if (vid == "13058" && pid == "4765") {
            deviceType = DeviceBaseInfo.DSP_M
        } else if (vid == "13058" && pid == "62420") {
            deviceType = DeviceBaseInfo.STARGATE_II
        } else if (vid == "13058" && pid == "17281") {
            deviceType = DeviceBaseInfo.SPACE_II
        } else if (vid == "13058" && pid == "17255") {
            deviceType = DeviceBaseInfo.SPACE_PRO
        } else if (vid == "13058" && pid == "17159") {
            deviceType = DeviceBaseInfo.SPACE_PRO_AT
        }

        return deviceType
    }

    /**
     * Ten band slots are created on first use, and bandIndex in getCurrentBandInfo is
     * range-checked against this size. All slots start with Q 0.75 and 0.0 gain, and the last four
     * also start at 20.
     */
    private val bandInfo: List<FreqGainQBean> by lazy {
        val bandInfo = ArrayList<FreqGainQBean>()
        bandInfo.add(FreqGainQBean(31, 0.75, 0.0))
        bandInfo.add(FreqGainQBean(62, 0.75, 0.0))
        bandInfo.add(FreqGainQBean(125, 0.75, 0.0))
        bandInfo.add(FreqGainQBean(250, 0.75, 0.0))
        bandInfo.add(FreqGainQBean(500, 0.75, 0.0))
        bandInfo.add(FreqGainQBean(1000, 0.75, 0.0))

        bandInfo.add(FreqGainQBean(20, 0.75, 0.0))
        bandInfo.add(FreqGainQBean(20, 0.75, 0.0))
        bandInfo.add(FreqGainQBean(20, 0.75, 0.0))
        bandInfo.add(FreqGainQBean(20, 0.75, 0.0))
        bandInfo

    }

    fun getCacheDeviceInfo(): DeviceBaseInfo {
        return mCacheDeviceBaseInfo
    }

    private var mCacheDeviceBaseInfo: DeviceBaseInfo = DeviceBaseInfo.UNKNOWN

    /**
     * Space-separated flags: ten for SPACEII, eight otherwise. A 1 at position 4 marks game mode.
     * It is set by changeIIR and by getCurrentBandInfo.
     */
    var mIirStr = ""

    /**
     * Set only by changeDacValue. getStargateFinalCmd uses it as the DAC offset whenever gain
     * protection is off.
     */
    private var customEffectDac: Int = 0

    /**
     * Only position 4 differs between game and normal mode, matching band 4 being the one written
     * with filter type 04.
     */
    fun changeIIR(isGame: Boolean) {
        if (isGame) {
            if (DeviceInfoHelper.isSPACEII) {
                mIirStr = "0 0 0 0 1 0 0 0 0 0"
            } else {
                mIirStr = "0 0 0 0 1 0 0 0"
            }

        } else {
            if (DeviceInfoHelper.isSPACEII) {
                mIirStr = "0 0 0 0 0 0 0 0 0 0"
            } else {
                mIirStr = "0 0 0 0 0 0 0 0"
            }
        }
    }

    /**
     * The offset is encoded as a two's-complement byte, so -1 becomes "FF", and written to the
     * device straight away.
     */
    fun changeDacValue(dacOffset: Int) {
        val dacOffsetFinal = if (dacOffset < 0) {
            "%02x".format(dacOffset + 256).uppercase()
        } else {
            "%02x".format(dacOffset).uppercase()
        }
        // Stored before sending so that later getStargateFinalCmd calls without gain protection
        // reuse the same offset.
        customEffectDac = dacOffset
        val writeDacData = "$cmdDACWriteHeader$dacOffsetFinal$zeroStr"
        DeviceCommunicateHelper.getInstance().sendCommand(
            writeDacData, true
        )
    }
    fun getCustomEffectDac(): Int {
        return customEffectDac
    }

    /**
     * 从EQ数据中提取DAC值
     * EQ数据格式：最后一个数字就是DAC值
     * 例如：" 1.567143 20 0.750000 2.230265 20 0.750000 -1 20 0.750000 -4.92164 20 0.750000 -10.8149 20 0.750000 -3.08627 0"
     * 最后一个数字0就是DAC值
     */
    private fun getDacFromEqData(eqData: String): Int? {
        // 按空格分割数据
        val parts = eqData.split(" ")

        // 获取最后一个数字，就是DAC值
        val dacValue = parts.lastOrNull()?.toIntOrNull()

        // A trailing space, or a non-integer last token such as "0.5", gives null, and
        // getStargateFinalCmd then keeps the offset it already had.
        return dacValue
    }

    // 扩展函数的普通调用写法
    private fun hexToAscii(hex: String) = hex.hexToAscii()
    private fun insertBeforeLastNumberSimple(str: String, insertStr: String) = str.insertBeforeLastNumberSimple(insertStr)
    private fun extractHexSubstring(str: String, target: String) = str.extractHexSubstring(target)
    private fun convertDoubleToIntIfPossible(value: Double) = value.convertDoubleToIntIfPossible()
    private fun convertDoubleToIntIfPossible(value: Double, reservedDigits: Int) = value.convertDoubleToIntIfPossible(reservedDigits)
}
