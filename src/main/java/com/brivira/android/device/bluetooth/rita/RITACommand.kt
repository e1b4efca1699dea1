/*
 * Builds the space-separated hex command strings sent to the headphone through
 * DeviceCommunicateHelper, and parses hex replies into values posted on the global view model.
 * Each query or setter either sends a fixed constant or joins a prefix, parameter bytes and a
 * closing AA. Replies do not come back from the send calls; they arrive through parseReplyCommand,
 * which picks a branch by the leading bytes. EQ data has two forms: decimal text of gain,
 * frequency and Q triples, and a hex block of 12 bands with 7 bytes each. getBandInfo and
 * getRitaEQCmd turn text into a block, and handleBandsData and bandArrConvertEqDataStr turn a
 * reply block back into text.
 */
package com.brivira.android.device.bluetooth.rita

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.getMAppGlobalVM
import com.brivira.android.app.ext.convertDoubleToIntIfPossible
import com.brivira.android.app.ext.insertBeforeLastNumberSimple
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.HeadphoneBattery
import com.brivira.android.data.model.EqDataIIR
import com.brivira.android.data.model.MinoBandInfoBean
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Holds no mutable state, so the order of frames on the link comes only from the order of calls
 * and the delays inside the suspend functions.
 */
object RITACommand {

    /**
     * 此指定分割数应与[OFFICIAL_PRESET_DEFAULT_SOUND_EFFECTS]所固定的数据分割长度一致
     */
    val bandCount = 12
    const val OFFICIAL_PRESET_TOTAL_GAIN = -5.0

    const val SOVA_OFFICIAL_PRESET_TOTAL_GAIN = -6.0
    /**
     * Holds 36 numbers, which getBandInfo reads as 12 triples of gain, centre frequency and Q. The
     * first band is gain 5 at 20 with Q 5.
     */
    val OFFICIAL_PRESET_DEFAULT_SOUND_EFFECTS =
        "5 20 5 -1 65 3 -3.5 205 1 -3 550 1.5 -7 880 1.1 -4 1300 2 3.4 2036 0.8 5 3932 0.5 6 4558 4 -4.5 5500 1.2 -9 7850 1 -10 13715 5.5"

    private const val GET_SOFTWARE_VERSION =
        "FF A1 01 01 AA"

    private const val GET_COLOR =
        "FF A1 01 03 AA"

    private const val GET_BATTERY: String =
        "FF A1 01 02 AA"

    private const val GET_ANC: String =
        "FF A1 01 04 AA"

    private const val GET_DAC: String =
        "FF A1 01 0F AA"

    private const val GET_DUAL_DEVICE_MODE: String =
        "FF A1 01 10 AA"

    private const val GET_HEADPHONE_MODE: String =
        "FF A1 01 08 AA"

    private const val GET_LANGUAGE_VOICE = "FF A1 01 0A AA"

    private const val GET_ALL_EQ: String =
        "FF A1 01 0B AA"

    private const val RESET_EQ =
        "FF A1 01 2D AA"

    private const val RESET_ALL =
        "FF A1 01 2E AA "

    private const val SET_DAC =
        "FF A1 04 2F "

    private const val SET_ONE_POINT_EQ =
        "FF A1 09 2C "

    private const val SET_LANGUAGE =
        "FF A1 02 2A "

    private const val SET_ANC =
        "FF A1 02 24 "

    private const val SET_ALL_EQ =
        "FF A1 56 2B 0C "


    private const val GET_LANGUAGE = "FF A1 01 0A AA"

    /**
     * 获取耳机固件颜色
     */
    suspend fun getColor() {
        // Only sends the query; the reply arrives later in parseReplyCommand under the FF A2 02 03
        // branch, whose fourth byte matches this request's.
        DeviceCommunicateHelper.getInstance().sendCommand(GET_COLOR, true)
    }

    /**
     * 获取耳机固件版本号
     */
    suspend fun getVersion() {
        // The reply is handled by the FF A2 04 01 branch of parseReplyCommand, which builds the
        // firmware version string.
        DeviceCommunicateHelper.getInstance().sendCommand(GET_SOFTWARE_VERSION, true)
    }

    /**
     * 获取耳机电池电量和电压
     */
    suspend fun getBatteryVoltagePercent() {
        // The reply is handled by the FF A2 03 02 branch, which posts the charging flag and
        // battery levels.
        DeviceCommunicateHelper.getInstance().sendCommand(GET_BATTERY, true)
    }


    suspend fun getANC() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_ANC, true)
    }

    suspend fun getDAC() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_DAC, true)
    }

    suspend fun getDualDeviceMode() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_DUAL_DEVICE_MODE, true)
    }

    /**
     * 查询当前EQ值
     */
    suspend fun getEQData() {
        // The reply is handled by the FF A2 56 0B 0C branch, which decodes all 12 bands.
        DeviceCommunicateHelper.getInstance().sendCommand(GET_ALL_EQ, true)
    }

    /**
     * 发送初始化指令
     */
    suspend fun initializationCommand() {
        // coroutineScope returns only after RITACommandInitializationCommandClosure2 and every
        // coroutine it launches have finished.
        coroutineScope(RITACommandInitializationCommandClosure2())
    }


    /**
     * 设置自动切换双设备开关
     */
    suspend fun setDualDeviceMode(enable: Boolean) {
        // Enabling sends 01 as the parameter byte and disabling sends FF, giving for example FF A1
        // 02 30 01 AA.
        val msg = "FF A1 02 30 " + (if (enable) "01" else "FF") + " AA"
        DeviceCommunicateHelper.getInstance().sendCommand(msg, true)
    }

    /**
     * 设置ANC模式
     */
    suspend fun setANC(mode: Int) {
        // The added "0" forms a two-character byte only for mode 0 through 9; mode 2 gives FF A1
        // 02 24 02 AA.
        val msg = SET_ANC + "0" + mode + " AA"
        DeviceCommunicateHelper.getInstance().sendCommand(msg, true)
    }

    /**
     * 查询耳机模式及双设备模式
     */
    suspend fun sendVoiceSettingCommands() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_HEADPHONE_MODE, true) // 查询当前耳机模式
        // Waits the shared delay before the second query, so the two frames are not sent back to
        // back.
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        getDualDeviceMode() // 查询双设备模式状态
    }

    /**
     * 重置EQ
     */
    suspend fun resetQq() {
        DeviceCommunicateHelper.getInstance().sendCommand(RESET_EQ, true)
    }


    suspend fun setLanguage(index: Int) {
        // The same single-digit rule applies as in setANC; index 3 gives FF A1 02 2A 03 AA.
        val msg = SET_LANGUAGE + "0" + index + " AA"
        DeviceCommunicateHelper.getInstance().sendCommand(msg, true)
    }


    /**
     * 设置所有频段值
     *@param eqDataStr 需设置的配置数据
     */
    suspend fun setAllEqData(
        eqDataStr: String,
        isGameEq: Boolean,
        eqDataStrAddEnd: String,
        dac: Double = 0.0
    ) {
        // In game mode, eqDataStrAddEnd is appended before parsing and band index 4 gets filter
        // type 3.
        val eqDataList: List<MinoBandInfoBean> =
            getBandInfo(eqDataStr, isGameEq, eqDataStrAddEnd)

        LogUtils.d("eqdata数据", eqDataStr)
        val sendEQDataStr = getRitaEQCmd(eqDataList)
        // getRitaEQCmd yields 84 hex bytes (12 bands of 7), which go between the SET_ALL_EQ prefix
        // and the closing AA.
        val cmd = SET_ALL_EQ + sendEQDataStr + " AA"
        DeviceCommunicateHelper.getInstance().sendCommand(cmd, true)
        // A DAC write always follows the EQ block, so calling without dac sends 0.0.
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        setDAC(dac)
    }


    /**
     * 重置所有设置为初始状态
     */
    suspend fun resetAll() {
        // The outcome comes back as FF A2 02 2E and is posted to resetAllCallback.
        DeviceCommunicateHelper.getInstance().sendCommand(RESET_ALL, true)
    }

    /**
     * 设置DAC值
     *@param dac 需设置的dac值
     */
    suspend fun setDAC(dac: Double) {
        // dacValu2Hex supplies three bytes, so -2.5 sends FF A1 04 2F 02 02 05 AA.
        val cmd = SET_DAC + dacValu2Hex(dac) + " AA"
        DeviceCommunicateHelper.getInstance().sendCommand(cmd, true)
    }


    /**
     * 解析返回的指令
     *@param receiveData 回执数据
     */
    fun parseReplyCommand(receiveData: String) {
        // Splitting on single spaces gives one hex byte per index, so headValue[4] is the first
        // byte after the four-byte prefix. A reply shorter than the index being read throws.
        val headValue = receiveData.split(" ")
        // Branches are tested in order and the first matching prefix wins, so each specific FF A2
        // 02 xx case must stay above the catch-all FF A2 02 branch at the end.
        when {
            receiveData.startsWith("FF A2 04 01") -> {
                // Bytes 4 to 6 become the version parts, so 01 02 0A gives V1.2.10.
                val softwareVersionStr =
                    "V" + headValue[4].toInt(16) + "." + headValue[5].toInt(16) + "." + headValue[6].toInt(16)
                getMAppGlobalVM().bluetoothHeadsetFirmwareVersion.set(softwareVersionStr)
            }

            receiveData.startsWith("FF A2 02 04") -> {
                val model = headValue[4].toInt(16)
                getMAppGlobalVM().bluetoothHeadsetMode.postValue(model)
            }

            receiveData.startsWith("FF A2 03 02") -> {
                val leftPower = headValue[5].toInt(16)
                val rightPower = headValue[5].toInt(16)
                // Only byte 4 equal to 01 counts as charging; any other value posts false.
                val isCharge = (headValue[4] == "01")
                getMAppGlobalVM().headphoneChargingStatus.postValue(isCharge)
                getMAppGlobalVM().leftRightHeadphoneBatteryLevel
                    .postValue(HeadphoneBattery(leftPower, rightPower))
            }

            receiveData.startsWith("FF A2 56 0B 0C") -> {
                // The band bytes start after the five-byte prefix. They are decoded into
                // MinoBandInfoBean objects and then posted as EqDataIIR text.
                val bandArr = headValue.subList(5, headValue.size)
                val bands = handleBandsData(bandArr)

                val bandsConvertEqStr = bandArrConvertEqDataStr(bands)
                getMAppGlobalVM().earphoneEqDataIirStr.postValue(bandsConvertEqStr)
            }

            receiveData.startsWith("FF A2 02 2E") -> {
                val isSuccess = headValue[4] == "01"
                getMAppGlobalVM().resetAllCallback.postValue(isSuccess)
            }

            receiveData.startsWith("FF A2 02 0A") -> {
                val language = headValue[4].toInt(16)
                getMAppGlobalVM().earphoneLanguage.set(language)
            }

            receiveData.startsWith("FF A2 02 08") -> {
                val isLdac = headValue[4] == "01"//01#LDAC模式
                getMAppGlobalVM().isLDACMode.postValue(isLdac)
            }

            receiveData.startsWith("FF A2 02 28") -> {
                val isSetSuccess = headValue[4] == "01"
                getMAppGlobalVM().revoModeSetCallback.postValue(isSetSuccess)
            }

            receiveData.startsWith("FF A2 04 0F") -> {
                // Bytes 4 to 6 hold the sign, the integer part and the tenths, so 02 02 05 gives
                // -2.5.
                val davHexValueList = headValue.subList(4, 7)
                val dacNum = calculateDACValue(davHexValueList)
                getMAppGlobalVM().dacValueCallback.postValue(dacNum)
            }

            receiveData.startsWith("FF A2 02 10") -> {
                val isSuccess = headValue[4] == "01"
                getMAppGlobalVM().dualDeviceModeEnable.postValue(isSuccess)
            }

            receiveData.startsWith("FF A2 02 03") -> {
                val colorValue = headValue[4].toInt(16)
                val colorString = when (colorValue) {
                    0x01 -> {
                        "白色"
                    }

                    0x02 -> {
                        "蓝色"
                    }

                    0x03 -> {
                        "黑色"
                    }

                    else -> {
                        "未知"
                    }
                }

                if (AppUtils.isAppDebug()) { //debug模式下才显示该toast
                    CustomToast.showSuccess("耳机颜色：$colorString")
                }
            }

            // This branch handles replies whose fourth byte, 2F, matches SET_DAC's. 01 shows the
            // saved toast, 00 shows the failure toast, and any other value shows nothing.
            receiveData.startsWith("FF A2 02 2F") -> {
                if (headValue[4] == "01") {
                    CustomToast.show(StringUtils.getString(R.string.successfully_saved))
                } else if (headValue[4] == "00") {
                    CustomToast.show(StringUtils.getString(R.string.save_fail))
                }
            }

            // Any remaining FF A2 02 reply is taken as an EQ-set acknowledgement; byte 4 values
            // other than 01 or 00 post nothing.
            receiveData.startsWith("FF A2 02 ") -> {
                when {
                    headValue[4] == "01" -> {
                        getMAppGlobalVM().eqDataSetCallback.postValue(true)
                    }

                    headValue[4] == "00" -> {//耳机回执00,表示EQ设置指令失败
                        getMAppGlobalVM().eqDataSetCallback.postValue(false)
                    }
                }
            }
        }
    }


    /**
     *专门处理返回的bands十二组数据
     * @param data 回执的bands数据
     */
    fun handleBandsData(data: List<String>): ArrayList<MinoBandInfoBean> {
        val bands = ArrayList<MinoBandInfoBean>()
        for (index in 0 until bandCount) {
            // Each band takes 7 entries, so data must hold at least 84 of them or subList throws.
            val singleBandInfo = data.subList(index * 7, (index + 1) * 7)
            //滤波器类型
            val filterType = singleBandInfo[0].toInt()
            //表示耳机频点增益，无单位
            var gainNum = 0.0
            //增益由两组数据组成：
            //第一组两位数 : 高位数据，80以上（含80）为负数，以下为正数。
            //第二组两位数 : 低位数据
            val gainStr =
                singleBandInfo[1].toInt(16) * 256 + singleBandInfo[2].toInt(16) //增益,带正负
            // A high byte of 80 hex or above marks a negative 16-bit value. FF 9C is 65436, giving
            // -(65536-65436)/100 = -1.0, while 01 F4 gives 500/100 = 5.0.
            if (singleBandInfo[1].toInt(16) < 128) {
                gainNum = (gainStr / 100.0)
            } else {
                gainNum = -((65536 - gainStr) / 100.0)//带负数最低为0xFF FF,对应数值-0.01
            }
            // Gain is rounded half-up to one decimal, so raw 1234 becomes 12.34 and then 12.3.
            val gainValue = BigDecimal(gainNum).setScale(1, RoundingMode.HALF_UP).toDouble()
            //单位为Hz，表示耳机频点中心
            val centerFrequency = singleBandInfo[3].toInt(16) * 256 + singleBandInfo[4].toInt(16)//中心频率
            //Q值(最小值为0.01，低于0.01时取值为0.01)
            val band_Gain_String = (singleBandInfo[5] + singleBandInfo[6]).toInt(16)//Q值原始数据
            // Bytes 5 and 6 are joined into one 16-bit raw Q, so 00 64 is 100, which gives 1.0.
            var q_value = (band_Gain_String / 100.0)//q值
            // Values above 0.01 are rounded to two decimals and values below are raised to 0.01,
            // so raw 0 gives 0.01. Exactly 0.01 passes unchanged.
            if (q_value > 0.01) {
                q_value = BigDecimal(q_value).setScale(2, RoundingMode.HALF_UP).toDouble()
            } else if (q_value < 0.01) {
                q_value = 0.01
            }
            val band = MinoBandInfoBean(
                filterType,
                gainValue.convertDoubleToIntIfPossible(),
                centerFrequency,
                BigDecimal(q_value).setScale(2, RoundingMode.HALF_UP).toDouble().convertDoubleToIntIfPossible(2)
            )
            bands.add(band)
        }

        return bands
    }

    /**
     *
     * 将返回的bands数据转换成设备可识别的eq数据字符串
     * @param bandArr 回执的bands数据
     */
    private fun bandArrConvertEqDataStr(bandArr: ArrayList<MinoBandInfoBean>): EqDataIIR {
        // Builds two parallel strings in band order: gain, frequency and Q triples, and one filter
        // type per band.
        val segmentGainStringBuilder = StringBuilder()
        val segmentFlagStringBuilder = StringBuilder()
        for (minoBandInfoBean in bandArr) {
            val gainNum = minoBandInfoBean.bandGainValue
            val frequency = minoBandInfoBean.bandFrequency
            val qValue = minoBandInfoBean.bandQvalue
            segmentGainStringBuilder.append(" $gainNum $frequency $qValue")
            segmentFlagStringBuilder.append(" ${minoBandInfoBean.bandFilterType}")
        }
        // 去除可能的前导空格
        val segmentGainStr = segmentGainStringBuilder.toString().trimStart()
        val segmentFlagStr = segmentFlagStringBuilder.toString().trimStart()

        // EqDataIIR receives the triples first and the filter types second.
        return EqDataIIR(segmentGainStr, segmentFlagStr)
    }

    /**
     *
     * 将本地数据转换成设备可识别的16进制eq命令字符串
     * @param bandInfo 回执的bands数据
     */
    private fun getRitaEQCmd(bandInfo: List<MinoBandInfoBean>): String {
        // Needs at least bandCount entries. Each band adds seven uppercase hex bytes: type, gain
        // high and low, frequency high and low, then Q high and low.
        var result = ""
        for (index in 0 until bandCount) {
            val band = bandInfo[index]
            result += "${
                band.bandFilterType
                    .toString(16)
                    .padStart(2, '0')
                    .uppercase(Locale.ROOT)
            } "
            //增益值
            val gainVal = band.bandGainValue
            // A negative gain is stored as 65536 plus gain×100, so -3.5 becomes 65536-350 = 65186,
            // written FE A2. A positive 5 becomes 500, written 01 F4; toInt drops any fraction
            // beyond hundredths.
            val gVal = if (BigDecimal(gainVal.toDouble()).compareTo(BigDecimal(0)) < 0) {
                (BigDecimal(65536) + BigDecimal(gainVal.toDouble()).multiply(BigDecimal(100))).toInt()
            } else {
                (BigDecimal(gainVal.toDouble()).multiply(BigDecimal(100))).toInt()
            }
            val gHex = gVal.toString(16).padStart(4, '0')
            result += "${gHex.substring(0, 2).uppercase(Locale.ROOT)} ${
                gHex.substring(2, 4).uppercase(Locale.ROOT)
            } "
            //频率
            val freq = band.bandFrequency
            // Frequency is written as two big-endian bytes, so 205 becomes 00CD, written 00 CD.
            val fVal = freq.toString(16).padStart(4, '0')
            result += "${fVal.substring(0, 2).uppercase(Locale.ROOT)} ${
                fVal.substring(2, 4).uppercase(Locale.ROOT)
            } "
            //Q值
            val qValue = band.bandQvalue
            // Q is scaled by 100 and rounded half-up, so 1.5 becomes 150, written 00 96.
            val qVal = BigDecimal(qValue.toDouble()).multiply(BigDecimal(100))
                .setScale(0, RoundingMode.HALF_UP).toInt()
            val qHex = qVal.toString(16).padStart(4, '0')
            result += "${qHex.substring(0, 2).uppercase(Locale.ROOT)} ${
                qHex.substring(2, 4).uppercase(Locale.ROOT)
            } "
        }
        // trim removes the trailing space left after the last band.
        return result.trim()
    }

    /**
     * Tokens that do not parse as numbers are dropped, including empty ones from a leading or
     * doubled space, so " 0 40" gives [0.0, 40.0].
     */
    fun convertStringToNumberArray(inputString: String): List<Number> {
        // 以空格分割字符串成字符串数组
        val stringArray = inputString.split(" ")
        // 创建一个可变列表来存储转换后的数字
        val numberList = mutableListOf<Number>()
        // 遍历字符串数组
        for (str in stringArray) {
            // 尝试将字符串转换为数字
            val number = str.toDoubleOrNull() // 使用 toDoubleOrNull 而不是 toDouble，以处理非数字字符串
            // 如果转换成功，则将其添加到列表中
            number?.let { numberList.add(it) }
        }
        return numberList
    }

    fun getBandInfo(
        eqDataStr: String, isGameEq: Boolean, eqDataStrAddEnd: String
    ): List<MinoBandInfoBean> {
        // gameSoundEffectsSupplement begins with a space, so appending it never merges its first
        // number with the last number of eqDataStr.
        val finalEqDataStr = if (isGameEq) {
            eqDataStr + eqDataStrAddEnd
        } else {
            eqDataStr
        }
        val eqDataArray = convertStringToNumberArray(finalEqDataStr)
        val list = mutableListOf<MinoBandInfoBean>()
        // Reads the first 36 numbers as gain, frequency and Q triples. Fewer numbers throw, and
        // extra numbers are ignored; in game mode index 4 gets filter type 3 and every other band
        // gets 1.
        for (i in 0 until bandCount) {
            val eqBean = MinoBandInfoBean(
                bandFilterType = if (isGameEq && i == 4) 3 else 1,
                bandGainValue = eqDataArray[i * 3],
                bandFrequency = eqDataArray[i * 3 + 1].toInt(),
                bandQvalue = eqDataArray[i * 3 + 2],
            )
            list.add(eqBean)
        }
        return list
    }


    /**
     *
     * 将返回的dac数据转换成实际dac值
     * @param davHexValueList dac的16进制数据
     */
    private fun calculateDACValue(davHexValueList: List<String>): Double {
        var dacValue = 0.0
        val plusOrMinus = davHexValueList[0]
        // Only a first byte of exactly 02 gives a negative result; 01 or any other value counts as
        // positive.
        val isPlus = (plusOrMinus == "01") || (plusOrMinus != "02")
        val intValue = davHexValueList[1].toInt(16)
        val fracValue = davHexValueList[2].toInt(16)
        // The third byte counts tenths, so integer 03 and fraction 07 give 3.7.
        dacValue = intValue + (fracValue / 10.0)// 将小数部分转换为浮点数
        return if (isPlus) {
            dacValue
        } else {
            -dacValue
        }
    }

    /**
     *
     * 将dac值转换成16进制
     * @param number 需转换的number
     */
    fun dacValu2Hex(number: Double): String { //将设置dac值整数与小数部分拆解成2个16进制
        // 判断是正数还是负数
        val sign = if (number >= 0) "01" else "02"
        // 获取绝对值
        val absValue = abs(number)
        // 分离整数部分和小数部分
        val integerPart = absValue.toInt()
        // Tenths are rounded, so -2.5 returns "02 02 05", while 3.04 rounds to 3.0 and returns "01
        // 03 00". Zero returns "01 00 00".
        val decimalPart = Math.round((absValue - integerPart) * 10).toInt()
        // 将整数部分转换为16进制并补齐两位
        val hexIntegerPart = integerPart.toString(16).uppercase().padStart(2, '0')
        // 将小数部分转换为16进制并补齐两位
        val hexDecimalPart = decimalPart.toString(16).uppercase().padStart(2, '0')
        // 拼接结果
        return "$sign $hexIntegerPart $hexDecimalPart"
    }


    /**
     * 根据具体的eq段数来构造补充的eq音效数据
     *@param eqData eq音效数据
     *@param  eqPointNum 总eq段数
     */
    fun getSoundEffectsSupplement(
        eqData: String,
        eqPointNum: Int,
    ): String {
        // Pads with zero-gain triples at 20 with Q 0.75: two for a 10-point EQ and four for an
        // 8-point one, which brings either to bandCount's 12 triples. Any other count returns
        // eqData unchanged.
        return when (eqPointNum) {
            10 -> insertBeforeLastNumberSimple(eqData, "0 20 0.75 0 20 0.75")
            8 -> {
                insertBeforeLastNumberSimple(
                    eqData, "0 20 0.75 0 20 0.75 0 20 0.75 0 20 0.75"
                )
            }

            else -> eqData
        }
    }

    /**
     * 游戏音效补充的eq数据
     */
    val gameSoundEffectsSupplement = " 0 40 0.1 0 50 0.1 0 60 0.1 0 70 0.1 0 80 0.1 0 100 0.1 0 120 0.1"

    // 扩展函数的普通调用写法
    private fun insertBeforeLastNumberSimple(str: String, insertStr: String) = str.insertBeforeLastNumberSimple(insertStr)
}
