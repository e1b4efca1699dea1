/*
 * Builds hex text commands for the Mino earphones, sends them through DeviceCommunicateHelper, and
 * turns the earphones' text replies into values on the shared mAppGlobalVM. Each request is a
 * string of space-separated hex bytes: a fixed prefix, sometimes followed by parameter bytes made
 * from the caller's arguments. Replies come back separately through parseReplyCommand, which picks
 * a branch by the reply's leading bytes and posts the decoded result, so a get call and its result
 * are not linked in this object. EQ data moves between a space-separated "gain frequency q" text
 * form and seven-byte band records in both directions, via MinoBandInfoBean.
 */
package com.brivira.android.device.bluetooth.mino

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.app.ext.convertDoubleToIntIfPossible
import com.brivira.android.data.ButtonInfoBean
import com.brivira.android.data.CustomButtonBean
import com.brivira.android.data.HeadphoneBattery
import com.brivira.android.data.model.EqDataIIR
import com.brivira.android.data.model.LeftRightMode
import com.brivira.android.data.model.MinoBandInfoBean
import com.brivira.android.data.model.enums.EffectType
import com.brivira.android.data.model.enums.MinoColor
import com.brivira.android.device.DeviceCommunicateHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.coroutineScope

object MinoCommand {
    /**
     * Constants are space-separated hex byte strings; those ending in a space are prefixes that
     * callers complete by appending parameter bytes, so the trailing space must stay.
     */
    private const val SET_VOICE = "11 00 00 53 00 00 00 00 00"
    private const val GET_VOICE_SET = "11 00 00 54 00 07 00 00 00 00 00 00 00 00 00 00"

    /**
     * 获得版本号和电量
     */
    private const val GET_VERSION_BATTERY = "11 00 00 4E 00 00 00 00 00"

    /**
     * 获得降噪通透 常规
     */
    private const val GET_DENOISE_TRANSPARENCY_FUN = "11 00 00 93 00 00 00 00 00"

    /**
     * 设置降噪通透
     * 左耳
     * 右耳
     */
    private const val SET_DENOISE_TRANSPARENCY_FUN = "11 00 00 92 00 02 00 00 00 "


    /**
     * 获得降噪通透 记忆
     */
    private const val GET_DENOISE_TRANSPARENCY_SETTING = "11 00 00 97 00 00 00 00 00"


    /**
     * 设置降噪通透
     */
    private const val SET_DENOISE_TRANSPARENCY_SETTING = "11 00 00 98 00 01 00 00 00"


    /**
     * 获得耳机颜色
     */
    private const val GET_COLOR = "11 00 00 90 00 00 00 00 00"

    /**
     * 设置颜色
     */
    private const val SET_COLOR = "11 00 00 91 00 01 00 00 00"

    /**
     * 获得自定义按钮
     *
     */
    private const val GET_CUSTOMIZE_BUTTON_SETTINGS = "11 00 00 87 00 00 00 00 00"

    /**
     * 复原默认自定义按钮
     *
     */
    private const val RESET_CUSTOMIZE_BUTTON_SETTINGS = "11 00 00 86 00 00 00 00 00"

    /**
     * 设置自定义按钮
     * 左单 左双 左长 右单 右双 右长
     */
    private const val SET_CUSTOMIZE_BUTTON_SETTINGS = "11 00 00 84 00 06 00 00 00 "

    /**
     * 获得当前模式
     */
    private const val GET_MODE = "11 00 00 6C 00 00 00 00 00"

    /**
     * 设置当前模式
     */
    private const val SET_MODE = "11 00 00 6B 00 01 00 00 00"

    /**
     * 获取当前预设eq
     */
    private const val GET_PRESET_EQ = "11 00 00 6A 00 00 00 00 00"

    /**
     * 设置当前预设eq
     */
    private const val SET_PRESET_EQ = "11 00 00 69 00 01 00 00 00 "

    /**
     * 获得当前eq值
     */
    private const val GET_USER_EQ = "11 00 00 54 00 00 00 00 00"

    /**
     * 设置当前eq值
     */
    private const val SET_USER_EQ = "11 00 00 53 00 46 00 00 00 "

    private const val SET_USER_EQ1 = "11 00 00 55 00 08 00 00 00"

    /**
     * 设置当前eq值默认
     */
    private const val SET_USER_EQ_DEFUALT =
        "${SET_USER_EQ}01 02 08 00 be 00 32 01 ff fe 00 28 00 64 " +
                "01 03 20 0a f0 00 a0 01 02 08 15 e0 00 c8 " +
                "01 03 84 21 34 01 2c 01 ff fe 05 82 00 96 " +
                "01 04 b0 22 60 00 00 " +
                "01 04 b0 23 28 00 00 " +
                "01 04 b0 25 1c 00 00 " +
                "01 04 b0 27 10 00 00"

    /**
     * The explicit function and the JvmName on the property's getter go together: without the
     * rename, the property's generated JVM getter would have the same signature as this function
     * and the object would not compile.
     */
    fun getDefaultOfficialPreset() = defaultOfficialPreset
    /**
     * The six display names are resolved from string resources once, when the object is first
     * initialised, so they keep the locale in effect at that moment.
     */
    @get:JvmName("defaultOfficialPresetValue")
    var defaultOfficialPreset: Array<String> = arrayOf(
        StringUtils.getString(R.string.eq_name_default),
        StringUtils.getString(R.string.eq_name_musical),
        StringUtils.getString(R.string.eq_name_popular),
        StringUtils.getString(R.string.vocal_enhancement),
        StringUtils.getString(R.string.balanced_sound),
        StringUtils.getString(R.string.eq_name_natural)
    )


    /**
     * 设置当前音量
     */
    private const val SET_VOL = "11 00 00 96 00 01 00 00 00 "

    /**
     * 获得当前音量
     */
    private const val GET_VOL = "11 00 00 95 00 00 00 00 00"

    /**
     * 入耳检测开关
     */
    private const val SET_PLEASANT_EAR_ENABLE = "11 00 00 9A 00 01 00 00 00 "

    /**
     * 入耳检测开关
     */
    private const val GET_PLEASANT_EAR_ENABLE = "11 00 00 99 00 00 00 00 00"


    /**
     * Lists, as "gain frequency q" triples, the same five bands (40 to 80 Hz, gain 0, q 0.1) that
     * getMinoBandInfo appends in code.
     */
    val gameSoundEffectsSupplement = " 0 40 0.1 0 50 0.1 0 60 0.1 0 70 0.1 0 80 0.1"

    suspend fun getVersionBattery() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_VERSION_BATTERY, noCheckWrite = true)
    }

    suspend fun getDenoiseTransparencyFun() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_DENOISE_TRANSPARENCY_FUN, noCheckWrite = true)
    }

    suspend fun setDenoiseTransparencyFun(ls: Int, rs: Int) {
        // Each side is written as "0" plus its decimal value, so ls = 1 and rs = 2 add the bytes
        // "01 02" after the prefix's trailing space.
        DeviceCommunicateHelper.getInstance().sendCommand("${SET_DENOISE_TRANSPARENCY_FUN}0${ls} 0${rs}", noCheckWrite = true)
    }

    suspend fun getDenoiseTransparencySetting() {
        DeviceCommunicateHelper.getInstance()
            .sendCommand(GET_DENOISE_TRANSPARENCY_SETTING, noCheckWrite = true)
    }

    suspend fun getEarphoneColor() {
        DeviceCommunicateHelper.getInstance()
            .sendCommand(GET_COLOR, noCheckWrite = true)
    }

    suspend fun getCustomizeButtonSettings() {
        DeviceCommunicateHelper.getInstance()
            .sendCommand(GET_CUSTOMIZE_BUTTON_SETTINGS, noCheckWrite = true)
    }

    suspend fun resetCustomizeButtonSettings() {
        DeviceCommunicateHelper.getInstance()
            .sendCommand(RESET_CUSTOMIZE_BUTTON_SETTINGS, noCheckWrite = true)
    }

    suspend fun setCustomizeButtonSettings(customButtonSettings: String) {
        DeviceCommunicateHelper.getInstance()
            .sendCommand(SET_CUSTOMIZE_BUTTON_SETTINGS + customButtonSettings, noCheckWrite = true)
    }


    suspend fun initializationCommand() {
        // The closure object is the block of coroutineScope, so this call suspends until that
        // block and any coroutines it starts have completed.
        coroutineScope(MinoCommandInitializationCommandClosure2())
    }

    suspend fun sendVoiceSettingCommands() {
        coroutineScope(MinoCommandSendVoiceSettingCommandsClosure2())
    }

    suspend fun setDenoiseTransparency(commandFlag: Int) {
        // The prefix has no trailing space, so the space is written here; flag 3 gives "... 00
        // 03".
        val command = "${SET_DENOISE_TRANSPARENCY_SETTING} 0${commandFlag}"
        DeviceCommunicateHelper.getInstance().sendCommand(command, noCheckWrite = true)
    }

    suspend fun getPresetEq() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_PRESET_EQ, noCheckWrite = true)
    }

    suspend fun setPresetEq(
        modeFlag: Int? = -1,
        eqData: String? = "",
        effectType: EffectType,
    ) {
        // The default -1 means "leave the preset unchanged", so a call with only eqData sends the
        // EQ bands alone.
        if (modeFlag != -1) {
            DeviceCommunicateHelper.getInstance()
                .sendCommand("${SET_PRESET_EQ}0${modeFlag}", noCheckWrite = true)
        }

        // Runs after the preset command, so when both are given the preset byte is sent first and
        // the band data second; empty or null eqData skips it.
        if (!TextUtils.isEmpty(eqData)) {
            setEqData(eqData.toString(), effectType)
        }

    }

    suspend fun setEqData(
        eqDataStr: String,
        effectType: EffectType,
    ) {
        // SET_USER_EQ ends with a space, and getMinoEQCmd returns the band bytes each followed by
        // a space, so the command ends with a trailing space.
        DeviceCommunicateHelper.getInstance()
            .sendCommand(
                "${SET_USER_EQ}${
                    getMinoEQCmd(
                        eqDataStr,
                        effectType
                    )
                }",
                noCheckWrite = true
            )
    }

    suspend fun setVol(volFlag: Int, enableRemember: Boolean) {
        // Volume goes out as a two-digit uppercase hex byte, then the memory flag: volFlag 10 with
        // enableRemember gives "... 0A 01".
        var volStr = volFlag.toString(16)
        volStr = volStr.padStart(2, '0').uppercase()
        val setVolStr = "$SET_VOL$volStr ${if (enableRemember) "01" else "00"}"
        DeviceCommunicateHelper.getInstance().sendCommand(setVolStr, noCheckWrite = true)
    }

    suspend fun setPleasantEarEnable(enable: Boolean) {
        val setPleasantEarEnable = "$SET_PLEASANT_EAR_ENABLE${if (enable) "01" else "00"}"
        DeviceCommunicateHelper.getInstance().sendCommand(setPleasantEarEnable, noCheckWrite = true)
    }

    suspend fun getEQData() {
        DeviceCommunicateHelper.getInstance().sendCommand(GET_USER_EQ, noCheckWrite = true)
    }

    /**
     * Branches are tested in order and only the first matching prefix is handled; replies matching
     * none are ignored. Indexes are into the space-split tokens, and a reply with too few tokens
     * throws IndexOutOfBoundsException.
     */
    fun parseReplyCommand(receiveData: String) {
        // 01 01 00 4E 00 0A 00 00 00 00 00 08 08 00 08 08 00 00 0A AA
        if (receiveData.startsWith("01 01 00 4E 00 0A")) {
            val dataList = receiveData.split(" ")
            // Token 13 holds the left battery level and token 17 the right, both parsed as hex.
            val headsetBatteryLevelLeft: Int = dataList[13].toInt(16)
            val headsetBatteryLevelRight: Int = dataList[17].toInt(16)
            mAppGlobalVM.leftRightHeadphoneBatteryLevel.postValue(
                HeadphoneBattery(
                    headsetBatteryLevelLeft,
                    headsetBatteryLevelRight
                )
            )

            // Tokens 10 to 12 become a dotted version; in the sample above they are "00 08 08",
            // giving "V0.8.8".
            val bluetoothHeadsetFirmwareVersion =
                "V${dataList[10].toInt(16)}.${dataList[11].toInt(16)}.${dataList[12].toInt(16)}"
            mAppGlobalVM.bluetoothHeadsetFirmwareVersion.set(bluetoothHeadsetFirmwareVersion)
        } else if (receiveData.startsWith("01 01 00 97 00 01")) {
            // 01 01 00 97 00 01 03 00 00 00 00 00 00 00 00
            val dataList = receiveData.split(" ")
            // Token 9 is parsed as hex and posted as the mode number without range checks.
            val mode = dataList[9].toInt(16)
            mAppGlobalVM.bluetoothHeadsetMode.postValue(mode)
        } else if (receiveData.startsWith("01 01 00 90 00 01")) {
            val dataList = receiveData.split(" ")
            val color = dataList[9]
            // Only "02" and "03" are recognised; any other colour byte is treated as black.
            if (color == "02") {
                mAppGlobalVM.minoColor.postValue(MinoColor.WHITE)
            } else if (color == "03") {
                mAppGlobalVM.minoColor.postValue(MinoColor.PINK)
            } else {
                mAppGlobalVM.minoColor.postValue(MinoColor.BLACK)
            }
        } else if (receiveData.startsWith("01 01 00 87 00 06")) {
            // 01 01 00 87 00 06 12 11 21 22 31 32 00 00 00
            val dataList = receiveData.split(" ")
            // Tokens 9 to 14 are needed; a shorter reply is dropped without posting anything.
            if (dataList.size >= 15) {
                // The six tokens are passed to CustomButtonBean in the order the reply holds them.
                val buttey1 = convertEarphonePositionOperation(dataList[9])
                val buttey2 = convertEarphonePositionOperation(dataList[10])
                val buttey3 = convertEarphonePositionOperation(dataList[11])
                val buttey4 = convertEarphonePositionOperation(dataList[12])
                val buttey5 = convertEarphonePositionOperation(dataList[13])
                val buttey6 = convertEarphonePositionOperation(dataList[14])
                mAppGlobalVM.customButtonSet.postValue(
                    CustomButtonBean(
                        buttey1,
                        buttey2,
                        buttey3,
                        buttey4,
                        buttey5,
                        buttey6,
                    )
                )
            }
        } else if (receiveData.startsWith("01 01 00 86 00 01")) {
            // 恢复默认设置回调
            val dataList = receiveData.split(" ")
            // The reset reply and the button-set reply below both report through the same
            // eqDataSetCallback as the EQ replies, with "01" meaning success.
            mAppGlobalVM.eqDataSetCallback.postValue(dataList[9] == "01")
        } else if (receiveData.startsWith("01 01 00 84 00 01")) {
            // 设置耳位操作回调
            val dataList = receiveData.split(" ")
            mAppGlobalVM.eqDataSetCallback.postValue(dataList[9] == "01")
        } else if (receiveData.startsWith("01 01 00 93 00 02")) {
            // 01 01 00 93 00 02 01 02 00 00 00 00 00 00 00
            val dataList = receiveData.split(" ")
            // These bytes are parsed as decimal, not hex, so only digit-only tokens such as "01"
            // or "02" can be read.
            val leftDenoiseTransparencyState = dataList[9].toInt(10)
            val rightDenoiseTransparencyState = dataList[10].toInt(10)
            mAppGlobalVM.leftRightMode.postValue(
                LeftRightMode(
                    leftDenoiseTransparencyState,
                    rightDenoiseTransparencyState
                )
            )
        } else if (receiveData.startsWith("01 01 00 92 00 01")) {
            // 01 01 00 92 00 01 01 00 00 00 00 00 00 00 00
            val dataList = receiveData.split(" ")
            // Only a success byte posts anything; any other value leaves the callback untouched.
            if (dataList[9] == "01") {
                mAppGlobalVM.transparentNoiseReductionCallback.postValue(true)
            }
        } else if (receiveData.startsWith("01 01 00 54 00")) {
            // 01 01 00 54 00 2d 01 02 ff f7 00 b4 01 ff fe 00 50 01 03 20 ea cd 00 64 00 00 00 00 2b 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00
            val dataList = receiveData.split(" ")
            // Band records start at token 9 and are read in groups of seven by handleBandsData.
            val bandStartIndex = 9
            val bandArr = handleBandsData(ArrayList(dataList.subList(bandStartIndex, dataList.size)))
            val eqDataStr = bandArrConvertEqDataStr(bandArr)
            mAppGlobalVM.earphoneEqDataIirStr.postValue(eqDataStr)
        } else if (receiveData.startsWith("01 01 00 95 00")) {
            // 音量 和 记忆音量
            val dataList = receiveData.split(" ")
            // Token 9 is the volume and token 10 the memory flag; only a flag of exactly 1 counts
            // as enabled.
            val volumeValue = dataList[9].toInt(16)
            val volumeMemoryEnable = dataList[10].toInt(16)
            mAppGlobalVM.earphoneVolumeValue.postValue(volumeValue)
            mAppGlobalVM.volMemoryEnable.postValue(volumeMemoryEnable == 1)
            LogUtils.d("解析数据", "解析音量值 和 回盒记忆音量", volumeValue, volumeMemoryEnable)
        } else if (receiveData.startsWith("01 01 00 99 00 03")) {
            // 入耳检测开关
            val dataList = receiveData.split(" ")
            // Only a value of exactly 1 counts as enabled.
            val pleasantEarValue = dataList[9].toInt(16)
            LogUtils.d("解析数据", "解析入耳检测开关", pleasantEarValue)
            mAppGlobalVM.pleasantEarEnable.postValue(pleasantEarValue == 1)
        } else if (receiveData.startsWith("01 01 00 6A 00 01")) {
            // 当前预设eq取最后一位
            val dataList = receiveData.split(" ")
            // The preset index is the last token of the reply, however long the reply is.
            val presetMode = dataList[dataList.size - 1].toInt(16)
            mAppGlobalVM.presetEqIndex.postValue(presetMode)
        } else if (receiveData.startsWith("01 01 00 69 00 01") || receiveData.startsWith(
                "01 01 00 53 00 01"
            )
        ) {
            // 01 01 00 69 00 01 00 00 00 00 00 00 00 00 00
            // 01 01 00 53 00 01 01 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00
            val dataList = receiveData.split(" ")
            // Both the preset-set reply and the EQ-set reply report success as token 9 equal to 1.
            val result = dataList[9].toInt(16)
            mAppGlobalVM.eqDataSetCallback.postValue(result == 1)
        } else if (receiveData.startsWith("01 01 00 96 00 01")) {
            // 01 01 00 96 00 01 01 00 00 00 00 00 00 00 00 00
            // 设置音量回调
            val dataList = receiveData.split(" ")
            val result = dataList[9].toInt(16)
            mAppGlobalVM.volumeSetCallback.postValue(result == 1)
        }
    }

    /**
     * Each character of the token must be a decimal digit, or digitToInt throws; the first digit
     * indexes the position array and the second the operation array, so "12" gives position 1 and
     * operation 2.
     */
    private fun convertEarphonePositionOperation(input: String): ButtonInfoBean {
        val digits = ArrayList<Int>()
        for (i in 0 until input.length) {
            digits.add(input[i].digitToInt())
        }
        val earphonePosition = digits[0]
        val earphoneOperation = digits[1]

        val earphonePositionArr =
            StringUtils.getStringArray(R.array.earphone_position_array)

        val earphoneOperationArr =
            StringUtils.getStringArray(R.array.earphone_operation_array)

        // Position 0 leaves the operation text empty whatever the second digit is.
        if (earphonePosition == 0) {
            val earphonePositionStr = earphonePositionArr[earphonePosition]
            return ButtonInfoBean(
                earphonePosition = earphonePositionStr,
                earphoneOperation = "",
                value = input
            )
        } else {
            val earphonePositionStr = earphonePositionArr[earphonePosition]
            val earphoneOperationStr = earphoneOperationArr[earphoneOperation]
            return ButtonInfoBean(
                earphonePosition = earphonePositionStr,
                earphoneOperation = earphoneOperationStr,
                value = input
            )
        }
    }

    /**
     * Splits the tokens into seven-byte bands: filter type, 16-bit big-endian gain, 16-bit
     * frequency and 16-bit q. A leftover group shorter than seven tokens is ignored by the integer
     * division.
     */
    private fun handleBandsData(bandsData: ArrayList<String>): ArrayList<MinoBandInfoBean> {
        val bandArr = ArrayList<MinoBandInfoBean>()
        val pieceCount = bandsData.size / 7

        for (i in 0 until pieceCount) {
            val bandIndex = i * 7
            val bandStr = bandsData.subList(bandIndex, bandIndex + 7)
            val bandFilterType = bandStr[0].toInt(16)
            val calculateHby = bandStr[1].toInt(16) * 256
            val bandCalculateGain = calculateHby + bandStr[2].toInt(16)
            // The raw gain is hundredths offset by 12, so "04 B0" (1200) gives 12.00 and then gain
            // 0.
            val bandCaculateGain22 = BigDecimal(bandCalculateGain)
                .divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                .toDouble()

            // Values below 12 become negative: raw 900 gives -3.0, and raw 0 would give -12 but is
            // clamped to -11. There is no upper clamp, so raw 2400 gives 12.
            val earphoneBandGain: Double =
                if (bandCaculateGain22 >= 12) {
                    bandCaculateGain22 - 12
                } else {
                    val resultGain = -1 * (12 - bandCaculateGain22)
                    if (resultGain < -11) {
                        -11.0
                    } else {
                        resultGain
                    }
                }

            // Rounds the gain to one decimal place.
            val bandGainValue = Math.round(earphoneBandGain * 10) / 10.0
            val bandFrequency = bandStr[3].toInt(16) * 256 + bandStr[4].toInt(16)

            val bandQvalueStr = bandStr[5] + bandStr[6]
            val bandQvalueInt = bandQvalueStr.toInt(16)
            // Q is also stored in hundredths: "00 64" (100) gives 1.00.
            var bandQvalue = BigDecimal(bandQvalueInt).divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toDouble()


            // 最小 0.1，保留1位小数
            if (bandQvalue > 0.1) {
                // Above 0.1 the q keeps one decimal (1.25 becomes 1.3); below 0.1 it is raised to
                // 0.1; exactly 0.1 is left as it is.
                bandQvalue = Math.round(bandQvalue * 10.0) / 10.0
            } else if (bandQvalue < 0.1) {
                bandQvalue = 0.1
            }

            bandArr.add(
                MinoBandInfoBean(
                    bandFilterType,
                    bandGainValue.convertDoubleToIntIfPossible(),
                    bandFrequency,
                    bandQvalue.convertDoubleToIntIfPossible()
                )
            )
        }
        return bandArr
    }

    /**
     * Puts the bands back into the text form read by getMinoBandInfo: one "gain frequency q"
     * triple per band in one string, and the filter types in a second string. Two bands (-3, 1000,
     * 1) and (0, 2000, 0.7) give "-3 1000 1 0 2000 0.7" and "1 1".
     */
    private fun bandArrConvertEqDataStr(bandArr: ArrayList<MinoBandInfoBean>): EqDataIIR {
        val builderEQ = StringBuilder()
        val builderFilterType = StringBuilder()
        bandArr.forEach {
            builderEQ.append(" ${it.bandGainValue} ${it.bandFrequency} ${it.bandQvalue}")
            builderFilterType.append(" ${it.bandFilterType}")
        }

        val eqResult = builderEQ.toString().trimStart()
        val filterTypeResult = builderFilterType.toString().trimStart()
        return EqDataIIR(eqResult, filterTypeResult)
    }

    private fun convertEqDataArray(eqDataStr: String): List<Double> {
        val stringValues = eqDataStr.split(" ")

        // Tokens that are not numbers are dropped rather than kept as zeros, so such a token
        // shifts every later triple by one.
        return stringValues.mapNotNull { it.toDoubleOrNull() }
    }

    /**
     * Reads eqPointNum triples of gain, frequency and q in that order; values missing at the end
     * become 0. Every band uses filter type 1, except band index 4 for game sound effects, which
     * uses 3.
     */
    private fun getMinoBandInfo(eqDataStr: String, effectType: EffectType): List<MinoBandInfoBean> {
        val eqDataArr = convertEqDataArray(eqDataStr)
        val eqPointNum = DeviceInfoHelper.getEqPointNum()
        val bandInfoList = mutableListOf<MinoBandInfoBean>()
        for (index in 0 until eqPointNum) {
            val filterType = if (effectType == EffectType.GAME_SOUND_EFFECTS && index == 4) {
                3
            } else {
                1
            }
            val frequency = eqDataArr.getOrNull(index * 3 + 1)?.toInt() ?: 0
            val gain = eqDataArr.getOrNull(index * 3) ?: 0f
            val qValue = eqDataArr.getOrNull(index * 3 + 2) ?: 0f
            bandInfoList.add(
                MinoBandInfoBean(
                    bandFilterType = filterType,
                    bandGainValue = gain,
                    bandFrequency = frequency,
                    bandQvalue = qValue
                )
            )
        }

        // 非音效社区需要补充 40 50 60 70 80 赫兹的数据 gain 0 q 0.1
        if (effectType != EffectType.SOUND_COMMUNITY) {
            val frequencyArr = arrayListOf(40, 50, 60, 70, 80)
            frequencyArr.forEach {
              bandInfoList.add(
                  MinoBandInfoBean(
                      bandFilterType = 1,
                      bandGainValue = 0f,
                      bandFrequency = it,
                      bandQvalue = 0.1f
                  )
              )
            }
        }

        return bandInfoList
    }

    /**
     * Each band becomes seven hex bytes, each followed by a space: the filter type as one byte,
     * then gain, frequency and q as two big-endian bytes each.
     */
    fun getMinoEQCmd(eqDataStr: String, effectType: EffectType): String {
        val minoBandInfo = getMinoBandInfo(eqDataStr, effectType)
        val sb = StringBuilder()
        minoBandInfo.forEachIndexed { index, it ->
            val filterType = ("0000${it.bandFilterType.toString(16)}").takeLast(2)
                .uppercase()
            sb.append("$filterType ")

            // Gain is turned back into offset hundredths; going through the decimal string keeps
            // -3.0 exact, so (-3 + 12) * 100 = 900 = 0x384 gives "03 84". Any fraction left after
            // the multiplication is cut off by toInt.
            val gain = BigDecimal(it.bandGainValue.toDouble().toString()).add(BigDecimal(12))
                .multiply(BigDecimal(100))
                .toInt().toString(16)

            // Left-padding with zeros and taking the last four hex digits gives a fixed two-byte
            // field; digits above 0xFFFF would be dropped.
            val gainHex = ("0000$gain").takeLast(4)
            val gainH = gainHex.substring(0, 2).uppercase()
            val gainL = gainHex.substring(2).uppercase()
            sb.append("$gainH $gainL ")

            val bandFrequency = it.bandFrequency.toString(16)
            val frequencyHex = ("0000$bandFrequency").takeLast(4)
            val frequencyH = frequencyHex.substring(0, 2).uppercase()
            val frequencyL = frequencyHex.substring(2).uppercase()
            sb.append("$frequencyH $frequencyL ")

            // The double is converted exactly, so 0.7 becomes 69.99…; HALF_UP rounding to a whole
            // number restores 70 (0x46), giving "00 46". For the band (-3, 1000, 0.7) the full
            // output is "01 03 84 03 E8 00 46 ".
            val bandQvalue =
                BigDecimal(it.bandQvalue.toDouble()).multiply(BigDecimal(100))
                    .setScale(0, RoundingMode.HALF_UP)
                    .toInt().toString(16)

            val qHex = ("0000$bandQvalue").takeLast(4)
            val qH = qHex.substring(0, 2).uppercase()
            val qL = qHex.substring(2).uppercase()
            sb.append("$qH $qL ")
        }

        return sb.toString()
    }
}
