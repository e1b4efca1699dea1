/*
 * Builds space-separated hex command frames for a headset, sends them through
 * DeviceCommunicateHelper, and turns the headset's reply frames back into values posted on
 * mAppGlobalVM. Outgoing frames start with "FF A1" and end with "AA"; replies start with "FF A2"
 * and are dispatched by prefix in parseReplyCommand. EQ data moves as text triples of gain,
 * frequency and Q. On the way out, getBandInfo and getRevoEQCmd turn that text into seven bytes
 * per band. On the way in, handleBandsData and bandArrConvertEqDataStr turn the bytes back into
 * the same triple text. Both directions loop over bandCount, so the frames and strings must hold
 * at least that many bands.
 */
package com.brivira.android.device.bluetooth.revo

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.ext.convertDoubleToIntIfPossible
import com.brivira.android.app.widget.toast.CustomToast
import com.brivira.android.data.ButtonInfoBean
import com.brivira.android.data.CustomButtonBean
import com.brivira.android.data.HeadphoneBattery
import com.brivira.android.data.HeadphoneStatus
import com.brivira.android.data.model.EqDataIIR
import com.brivira.android.data.model.MinoBandInfoBean
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.bluetooth.rita.RITACommand
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

object RevoCommand {

    /**
     * Re-read from DeviceInfoHelper on every access, so encoding and decoding always use the
     * current device's band count.
     */
    val bandCount get() = DeviceInfoHelper.getEqPointNum()

    //游戏音效补充数据
    val gameSoundEffectsSupplement: String = StringBuilder().apply {
        val freqList = listOf(40, 50, 60)
        freqList.forEach { freq ->
            append(" 0 $freq 0.1")
        }

    }.toString()

    //准备好的官方默认音效
    val OFFICIAL_PRESET_DEFAULT_SOUND_EFFECTS =
        "5 20 5 -1 65 3 -3.5 205 1 -3 550 1.5 -7 880 1.1 -4 1300 2 3.4 2036 0.8 5 3932 0.5 6 4558 4 -4.5 5500 1.2 -9 7850 1 -10 13715 5.5"

    //官方预设数据的总增益
    const val OFFICIAL_PRESET_TOTAL_GAIN = -6.0

    //获取软件版本
    private const val GET_SOFTWARE_VERSION = "FF A1 01 01 AA"

    //获取电池电量百分比
    private const val GET_BATTERY = "FF A1 01 02 AA"

    //获取三围：颜色
    private const val GET_COLOR = "FF A1 01 03 AA"
    private const val GET_HEADPHONE_BUTTON = "FF A1 01 05 AA"
    private const val GET_HEADPHONE_MODE = "FF A1 01 08 AA"
    private const val GET_GAME_MODE = "FF A1 01 07 AA"
    private const val GET_DAC = "FF A1 01 0F AA"

    //获取语言音量
    private const val GET_LANGUAGE_VOICE = "FF A1 01 0A AA"

    //获取全部EQ
    private const val GET_ALL_EQ = "FF A1 01 0B AA"

    //恢复EQ（出厂默认值）
    private const val RESET_EQ = "FF A1 01 2D AA"

    //设置单段EQ
    private const val SET_ONE_POINT_EQ = "FF A1 09 2C "

    //发送全部EQ
    private const val SET_ALL_EQ = "FF A1 3A 2B 08 "

    //设置语言
    private const val SET_LANGUAGE = "FF A1 02 2A "

    //设置游戏模式
    private const val SET_GAME_MODE = "FF A1 02 27 "

    //设置耳机模式
    private const val SET_HEADPHONE_MODE = "FF A1 02 28 "

    //设置初始化配置
    private const val SET_ADC = "FF A1 04 2F "

    //恢复出厂设置
    private const val RESET_ALL = "FF A1 01 2E AA "

    //设置按钮功能
    private const val SET_HEADPHONE_BUTTON = "FF A1 0D 25 "

    //恢复按钮功能
    private const val RESET_HEADPHONE_BUTTON = "FF A1 01 21 AA"


    //获取固件版本
    suspend fun getVersion() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_SOFTWARE_VERSION, true)
    }

    //获取电池电量百分比
    suspend fun getBatteryVoltagePercent() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_BATTERY, true)
    }

    //初始化命令
    suspend fun initializationCommand(){
        // coroutineScope suspends until the block and every coroutine it launches have finished,
        // so callers resume only after the whole sequence is done.
        coroutineScope(RevoCommandInitializationCommandClosure2())
    }

    //发送语言 音量命令
    suspend fun sendVoiceSettingCommands(){
        coroutineScope(RevoCommandSendVoiceSettingCommandsClosure2())

    }

    /**
     * 获取耳机模式
     */
    suspend fun sendLdacCommands(){
        DeviceCommunicateHelper.getInstance().sendCommand(GET_HEADPHONE_MODE, true)
    }

    suspend fun resetQq() {
        DeviceCommunicateHelper.getInstance().sendCommand(RESET_EQ, true)
    }

    //获取所有EQ数据
    suspend fun getEQData() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_ALL_EQ, true)
    }

    suspend fun setLanguage(index: Int) {
        // The payload byte is "0" followed by the decimal index, so index 2 sends "FF A1 02 2A 02
        // AA". Only 0 to 9 give a two-character byte; the same rule holds for setGameMode and
        // setHeadphoneMode.
        DeviceCommunicateHelper.getInstance().sendCommand("${SET_LANGUAGE}0$index AA", true)
    }

    suspend fun setGameMode(index: Int) {

        DeviceCommunicateHelper.getInstance().sendCommand("${SET_GAME_MODE}0$index AA", true)
    }


    suspend fun setHeadphoneMode(index: Int) {

        DeviceCommunicateHelper.getInstance().sendCommand("${SET_HEADPHONE_MODE}0$index AA", true)
    }


    /**
     * The EQ text is parsed into bands, encoded to hex and sent as one frame. The DAC value is
     * sent afterwards only when the caller passes one.
     */
    suspend fun setAllEqData(
        eqDataStr: String,
        isGameEq: Boolean,
        eqDataStrAddEnd: String,
        dac: Double = Double.MIN_VALUE
    ) {
        val bandInfo = getBandInfo(eqDataStr, isGameEq, eqDataStrAddEnd)
        LogUtils.d("eqdata数据", eqDataStr)
        val eqCmd = getRevoEQCmd(bandInfo)

        val eqDataAllCommand = "$SET_ALL_EQ$eqCmd AA"

        DeviceCommunicateHelper.getInstance().sendCommand(eqDataAllCommand, true)

        // Double.MIN_VALUE is the smallest positive double, not a negative one, so passing 0.0
        // still sends a DAC command; only the default value skips it.
        if (dac == Double.MIN_VALUE)
            return
        // Waits the shared delay so the DAC command does not follow the EQ frame immediately.
        delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
        RITACommand.setDAC(dac)
    }


    suspend fun resetAll() {
        DeviceCommunicateHelper.getInstance().sendCommand(RESET_ALL, true)
    }

    suspend fun getCustomizeButtonSettings() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_HEADPHONE_BUTTON, true)
    }

    suspend fun setCustomizeButtonSettings(buttonData: String) {
        // buttonData is appended verbatim, so the caller must supply every remaining byte of the
        // frame, including the terminator.
        DeviceCommunicateHelper.getInstance().sendCommand("$SET_HEADPHONE_BUTTON$buttonData", true)
    }

    suspend fun resetCustomizeButtonSettings() {
        DeviceCommunicateHelper.getInstance().sendCommand(RESET_HEADPHONE_BUTTON, true)
    }


    /**
     * Branch order matters. The last branch, "FF A2 02 ", would also match 02 07, 02 08, 02 0A, 02
     * 2E, 02 27, 02 28 and 02 2F, so those specific prefixes must stay above it. Frames matching
     * no prefix are ignored. Token indices assume full-length frames, and only the two button
     * branches check the size first.
     */
    fun parseReplyCommand(receiveData: String) {
        val receiveDataList = receiveData.split(" ")
        // Tokens 4 to 6 become the version, e.g. "FF A2 04 01 01 02 0A" gives "V1.2.10".
        if (receiveData.startsWith("FF A2 04 01")) {
            //固件版本
            mAppGlobalVM.bluetoothHeadsetFirmwareVersion.set("V${receiveDataList[4].toInt(16)}.${receiveDataList[5].toInt(16)}.${receiveDataList[6].toInt(16)}")
        } else if (receiveData.startsWith("FF A2 06 02")) {//电池电量
            LogUtils.d("充电仓", receiveData)
            // Layout: token 4 is the left in-case flag, 5 the left level, 6 the right flag, 7 the
            // right level, 8 the case level. For example, "01 50" on the left yields in-case true
            // and battery 80.
            val leftE = receiveDataList[5].toInt(16)
            val rightE = receiveDataList[7].toInt(16)

            val leftStatus = receiveDataList[4] == "01"
            val rightStatus = receiveDataList[6] == "01"

            val boxE = receiveDataList[8].toInt(16)

            mAppGlobalVM.leftRightHeadphoneBatteryLevel.postValue(
                HeadphoneBattery(
                    leftBattery = leftE,
                    rightBattery = rightE
                )
            )
            mAppGlobalVM.leftRightHeadphoneStatus.postValue(
                HeadphoneStatus(leftWarehousingStatus = leftStatus, rightWarehousingStatus = rightStatus)
            )
            mAppGlobalVM.chargeCompartmentBatteryLevel.postValue(boxE)
        } else if (receiveData.startsWith("FF A2 02 03")) {
            //不处理

        } else if (receiveData.startsWith("FF A2 0D 05")) {
            // Same content as the outer list; the branch simply re-splits the frame.
            val receiveDataList = receiveData.split(" ")
            // Sixteen tokens means a four-token header plus six position and operation pairs:
            // three for the left earbud, then three for the right.
            if (receiveDataList.size >= 16) {
                val left1 = convertEarphonePositionOperation(receiveDataList[4] , receiveDataList[5])
                val left2 = convertEarphonePositionOperation(receiveDataList[6] , receiveDataList[7])
                val left3 = convertEarphonePositionOperation(receiveDataList[8] , receiveDataList[9])

                val right1 = convertEarphonePositionOperation(receiveDataList[10] , receiveDataList[11])
                val right2 = convertEarphonePositionOperation(receiveDataList[12] , receiveDataList[13])
                val right3 = convertEarphonePositionOperation(receiveDataList[14] , receiveDataList[15])

                mAppGlobalVM.customButtonSet.postValue(
                    CustomButtonBean(left1 , left2 , left3 , right1 , right2 , right3)
                )
            }


        } else if (receiveData.startsWith("FF A2 02 07")) {
            // 获取自定义游戏模式
            val isEnable = receiveDataList[4] == "01"
            mAppGlobalVM.isGameMode.postValue(isEnable)
        } else if (receiveData.startsWith("FF A2 02 08")) {
            // 获取自定义LDAC
            val isEnable = receiveDataList[4] == "01"
            mAppGlobalVM.isLDACMode.postValue(isEnable)
        } else if (receiveData.startsWith("FF A2 02 0A")) {
            // 获取语言
            mAppGlobalVM.earphoneLanguage.set(receiveDataList[4].toInt(16))
        } else if (receiveData.startsWith("FF A2 3A 0B 08")) {
            //所有的滤波器值
            val bandArr = handleBandsData(receiveDataList.subList(5, receiveDataList.size))
            val eqDataStr = bandArrConvertEqDataStr(bandArr)
            mAppGlobalVM.earphoneEqDataIirStr.postValue(eqDataStr)
        } else if (receiveData.startsWith("FF A2 02 2E")) {
            // 恢复出厂设置
            val isSuccess = receiveDataList[4] == "01"
            mAppGlobalVM.resetAllCallback.postValue(isSuccess)
        }else if(receiveData.startsWith("FF A2 0E 21 01")){
            //自定义按键回调


            mAppGlobalVM.eqDataSetCallback.postValue(receiveDataList[4] == "01")

            // The prefix already fixes token 4 as "01", so the callback above always receives
            // true. Here the button pairs start one token later than in the 0D 05 reply, at tokens
            // 5 to 16, so 17 tokens are needed.
            val updateDataList = receiveData.split(" ")
            if (updateDataList.size >= 17) {
                val left1 = convertEarphonePositionOperation(updateDataList[5] , updateDataList[6])
                val left2 = convertEarphonePositionOperation(updateDataList[7] , updateDataList[8])
                val left3 = convertEarphonePositionOperation(updateDataList[9] , updateDataList[10])

                val right1 = convertEarphonePositionOperation(updateDataList[11] , updateDataList[12])
                val right2 = convertEarphonePositionOperation(updateDataList[13] , updateDataList[14])
                val right3 = convertEarphonePositionOperation(updateDataList[15] , updateDataList[16])

                mAppGlobalVM.customButtonSet.postValue(
                    CustomButtonBean(left1 , left2 , left3 , right1 , right2 , right3)
                )
            }

        }else if (receiveData.startsWith("FF A2 02 27") || receiveData.startsWith("FF A2 02 28")) {
            // 设置耳机模式/游戏模式
            val isSuccess = receiveDataList[4] == "01"
            mAppGlobalVM.revoModeSetCallback.postValue(isSuccess)
        }
        else if(receiveData.startsWith("FF A2 04 0F")){
            // Three tokens: sign byte, integer part, tenths.
            val dacHex = receiveDataList.subList(4, 7)
            val dacValue = calculateDACValue(dacHex)
            mAppGlobalVM.dacValueCallback.postValue(dacValue)
        }
        else if(receiveData.startsWith("FF A2 02 2F")){
            // Any status other than 01 or 00 shows no toast.
            if(receiveDataList[4] == "01"){
                val successfullySavedStr = StringUtils.getString(R.string.successfully_saved)
                CustomToast.show(successfullySavedStr)
            }else if(receiveDataList[4] == "00"){
                val saveFailStr = StringUtils.getString(R.string.save_fail)
                CustomToast.show(saveFailStr)
            }

        }

        else if (receiveData.startsWith("FF A2 02 ")) {
            // Catch-all for two-byte status replies not matched above; statuses other than 01 and
            // 00 post nothing.
            if (receiveDataList[4] == "01") {
                mAppGlobalVM.eqDataSetCallback.postValue(true)
            }else if(receiveDataList[4] == "00"){
                mAppGlobalVM.eqDataSetCallback.postValue(false)
            }

        }

    }

    /**
     * Each band takes seven tokens: filter type, gain high and low, frequency high and low, Q high
     * and low. data must hold at least bandCount × 7 tokens, or subList throws.
     */
    fun handleBandsData(data: List<String>): ArrayList<MinoBandInfoBean> {
        val bandInfoBeanArr = ArrayList<MinoBandInfoBean>()
        for (index in 0 until bandCount) {
            val bandGroup = data.subList(index * 7, (index + 1) * 7)
            // toInt() parses decimal, not hex, so only tokens such as "01" to "09" parse; "0A"
            // throws.
            val bandFilterType = bandGroup[0].toInt()
            // The gain is a 16-bit two's-complement value in hundredths. For example, "FE 70"
            // gives 65136, which is at least 32768, so the result is -(65536 − 65136) / 100 =
            // -4.0.
            var bandVolumeGain = (bandGroup[1].toInt(16) * 256 + bandGroup[2].toInt(16)).let {
                if (it < 128 * 256) {
                    it / 100.0
                } else {
                    -(65536 - it) / 100.0
                }
            }
            // Rounds to one decimal, half up, before display.
            bandVolumeGain = BigDecimal(bandVolumeGain).setScale(1, RoundingMode.HALF_UP).toDouble()
            val bandFrequency = bandGroup[3].toInt(16) * 256 + bandGroup[4].toInt(16)
            val bandQStr = bandGroup[5] + bandGroup[6]
            // Q is in hundredths, e.g. "00 46" gives 70, so 0.7.
            var bandQ = bandQStr.toInt(16) / 100.0
            // 四舍五入
            if (bandQ > 0.01) {
                bandQ = BigDecimal(bandQ).setScale(2, RoundingMode.HALF_UP).toDouble()
            } else if (bandQ < 0.01) {
                bandQ = 0.01
            }
            bandInfoBeanArr.add(
                MinoBandInfoBean(
                    bandFilterType,
                    bandVolumeGain.convertDoubleToIntIfPossible(),
                    bandFrequency,
                    BigDecimal(bandQ).setScale(2, RoundingMode.HALF_UP).toDouble().convertDoubleToIntIfPossible(2)
                )
            )
        }
        return bandInfoBeanArr
    }


    /**
     * Appends each band's gain, frequency and Q in the same triple order that getBandInfo reads,
     * with filter types in a separate parallel string.
     */
    private fun bandArrConvertEqDataStr(bandArr: ArrayList<MinoBandInfoBean>): EqDataIIR {
        val eqDataStr = StringBuilder()
        val filterTypeStr = StringBuilder()
        bandArr.forEach { bandInfo ->
            eqDataStr.append(" ${bandInfo.bandGainValue} ${bandInfo.bandFrequency} ${bandInfo.bandQvalue}")
            filterTypeStr.append(" ${bandInfo.bandFilterType}")
        }

        //前面会多一个空的字符，去掉
        return EqDataIIR(
            eqDataStr.toString().trimStart(),
            filterTypeStr.toString().trimStart()
        )
    }


    /**
     * Each band encodes as type, gain, frequency and Q, with 16-bit values high byte first.
     * Example: type 1, gain -4, frequency 1000, Q 0.7 gives "01", then 65536 − 400 = 65136 as "FE
     * 70", then "03 E8", then 70 as "00 46". bandInfo must hold at least bandCount entries.
     */
    private fun getRevoEQCmd(bandInfo: List<MinoBandInfoBean>): String {
        var eqCmd = ""
        (0 until bandCount).forEach { bandIndex ->
            val band = bandInfo[bandIndex]
            //滤波器模式
            eqCmd += band.bandFilterType.toString(16).padStart(2, '0').uppercase() + " "
            //增益乘以100，负数用65536补码表示
            val gainValue = if (BigDecimal(band.bandGainValue.toDouble()).compareTo(BigDecimal.ZERO) < 0) {
                (BigDecimal(65536) + BigDecimal(band.bandGainValue.toDouble()).multiply(BigDecimal(100))).toInt()
            } else {
                // toInt() truncates toward zero, so gain is not rounded the way Q is below.
                BigDecimal(band.bandGainValue.toDouble()).multiply(BigDecimal(100)).toInt()
            }
            //两个字节，高字节在前
            val gainValueHex = gainValue.toString(16)
                .padStart(4, '0')
                .let {
                    // Splits the four hex digits into two bytes, each followed by a space.
                    it.substring(0, 2).uppercase() + " " + it.substring(2, 4).uppercase() + " "
                }
            //频率
            val frequencyValueHex = band.bandFrequency.toString(16)
                .padStart(4, '0')
                .let {
                    it.substring(0, 2).uppercase() + " " + it.substring(2, 4).uppercase() + " "
                }
            //q
            val qValue = (BigDecimal(band.bandQvalue.toDouble()).multiply(BigDecimal(100)).setScale(
                0,
                RoundingMode.HALF_UP
            ).toInt())
            val qValueHex = qValue.toString(16)
                .padStart(4, '0')
                .let {
                    it.substring(0, 2).uppercase() + " " + it.substring(2, 4).uppercase() + " "
                }


            eqCmd += (gainValueHex + frequencyValueHex + qValueHex)
        }
        // Removes the trailing space left after the last byte.
        return eqCmd.trim()
    }

    /**
     * Every number comes back as a Double.
     */
    fun convertStringToNumberArray(inputString: String): List<Number> {
        // 按空格分割字符串
        val strings = inputString.split(" ")

        // 将字符串转换为数字
        val numbers = mutableListOf<Number>()
        for (string in strings) {
            // Tokens that do not parse, including the empty ones from leading or doubled spaces,
            // are skipped. That is why the supplement's leading space does no harm.
            val number: Number = string.toDoubleOrNull() ?: continue
            numbers.add(number)
        }

        return numbers
    }


    /**
     * 获取band信息
     * 游戏音效会在结尾添加补充数据
     */
    fun getBandInfo(eqDataStr: String, isGameEq: Boolean, eqDataStrAddEnd: String): List<MinoBandInfoBean> {

        // Only game EQ gets the tail appended, so any extra triples in eqDataStrAddEnd feed the
        // bands that follow those in eqDataStr.
        val eqDataList = convertStringToNumberArray(
            if (isGameEq) {
                eqDataStr + eqDataStrAddEnd
            } else {
                eqDataStr
            }
        )

        val bandInfo = arrayListOf<MinoBandInfoBean>()

        (0 until bandCount).forEach { bandIndex ->
            val filterType = if (isGameEq) {
                // Only band index 4 of a game EQ gets type 3; every other band gets type 1.
                if (bandIndex == 4) {
                    3 //游戏音效第5段的滤波器类型是3
                } else {
                    1
                }
            } else {
                1
            }
            // Band n reads numbers 3n, 3n+1 and 3n+2, so the list needs at least bandCount × 3
            // numbers or indexing throws.
            val gain = eqDataList[bandIndex * 3]
            val frequency = eqDataList[bandIndex * 3 + 1]
            val q = eqDataList[bandIndex * 3 + 2]

            // frequency.toInt() drops any fractional part, e.g. 1000.7 becomes 1000.
            bandInfo.add(MinoBandInfoBean(filterType, gain, frequency.toInt(), q)
            )
        }

        return bandInfo


    }


    /**
     * 自定义按钮操作转换为按钮信息包装类
     * 注意，位置是0时不带操作文字
     */
    private fun convertEarphonePositionOperation(earphonePositionStr: String, earphoneOperationStr: String): ButtonInfoBean {
        // Both tokens are parsed as decimal, so they must be digit-only strings.
        val earphonePositionIndex = earphonePositionStr.toInt()
        val earphoneOperationIndex = earphoneOperationStr.toInt()

        val earphonePositionStrArr =
            StringUtils.getStringArray(R.array.revo_earphone_position_array)
        val earphoneOperationStrArr =
            StringUtils.getStringArray(R.array.revo_earphone_operation_array2)

        // Position 0 gets an empty operation label, but value still carries both raw tokens, e.g.
        // "0 3".
        if (earphonePositionIndex == 0) {
            val earPositionOperationStr = earphonePositionStrArr[earphonePositionIndex]
            val earOperationStr = ""
            return ButtonInfoBean(
                earphonePosition = earPositionOperationStr,
                earphoneOperation = earOperationStr,
                value = "$earphonePositionStr $earphoneOperationStr"
            )
        }
        // The indices go straight into the resource arrays, so a value beyond an array's length
        // throws.
        val earPositionOperationStr = earphonePositionStrArr[earphonePositionIndex]

        val earOperationStr = earphoneOperationStrArr[earphoneOperationIndex]

        return ButtonInfoBean(
            earphonePosition = earPositionOperationStr,
            earphoneOperation = earOperationStr,
            value = "$earphonePositionStr $earphoneOperationStr"
        )
    }


    /**
     * A first byte of "02" makes the value negative; "01" or any other value makes it positive.
     * For example, "02 03 05" gives 3 + 5 / 10 = 3.5, returned as -3.5.
     */
    private fun calculateDACValue(davHexValueList: List<String>): Double {
        // 提取单个字节
        val byte1 = davHexValueList[0]
        val byte2 = davHexValueList[1].toInt(16)
        val byte3 = davHexValueList[2].toInt(16)

        // 判断正负号
        val sign = if (byte1 == "01") 1 else if (byte1 == "02") 0 else 1

        // 计算浮点数
        val value = byte2.toDouble() + byte3 / 10.0

        return if (sign == 1) value else -value
    }

}
