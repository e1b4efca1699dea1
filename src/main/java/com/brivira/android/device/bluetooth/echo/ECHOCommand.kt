/*
 * Builds space-separated hex command strings for the headset and turns its hex replies into values
 * on the app-wide view model. Each send method appends its arguments to a fixed prefix and passes
 * the string to DeviceCommunicateHelper. parseReplyCommand matches an incoming reply by its
 * leading tokens and posts the decoded result. The object keeps state shared by both directions:
 * bandCount is set from one reply and then sizes both the band query and the parsing of the band
 * reply, and a counter tallies repeated save acknowledgements. Until the band-count reply has been
 * parsed, the count stays at 5.
 */
package com.brivira.android.device.bluetooth.echo

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.ButtonInfoBean
import com.brivira.android.data.CustomButtonBean
import com.brivira.android.data.HeadphoneBattery
import com.brivira.android.data.model.FreqGainQBean
import com.brivira.android.device.DeviceCommunicateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object ECHOCommand {

    //获取固件版本
    private const val GET_SOFTWARE_VERSION = "FF 04 00 00 00 1D 02 10"

    //预设eq
    private const val EQ_SWITCHING = "FF 04 00 01 00 1D 0A 03 "

    //获取电池相关
    private const val BATTERY_VOLTAGE_PERCENT = "FF 04 00 00 00 1D 02 16"

    //获取自定义按键信息
    private const val GET_CUSTOMIZE_BUTTON_SETTINGS = "FF 04 00 00 00 1D 02 13"

    //按键重置
    private const val RESET_CUSTOMIZE = "FF 04 00 00 00 1D 02 15"

    //获取eq预设数量
    private const val get_eq_count = "FF 04 00 01 00 1D 0A 04 00"

    // 自定义按键设置相关常量
    private const val SET_CUSTOM_KEYS_SETTING = "FF 04 00 22 00 1D 02 14 07 "

    //获取音效设置
    private const val GET_VOICE_SET = "FF 04 00 01 00 1D 0A 02 00"

    //判断是否支持设置音效
    private const val CHECK_IS_SET_VOICE = "FF 04 00 01 00 1D 0A 00 00"
    /**
     * Position in this list is the preset index used by setVoiceEQ. parseReplyCommand maps a
     * reported byte back to its position with indexOf, which gives -1 for a byte not listed; index
     * 1 sends "04" and index 5 sends "3F".
     */
    private val voiceSetHexList = arrayListOf("00","04", "01", "02", "03", "3F")

    //获取自定义eq波段信息
    private const val GET_BAND_INFO = "FF 04 00 02 00 1D 0A 05 "
    //更新Q值
    private const val UPDATE_Q_VALUE = "FF 04 00 04 00 1D 0A 07 ";
    //更新增益
    private const val UPDATE_GAIN_VALUE = "FF 04 00 04 00 1D 0A 06 ";


    fun getDefaultOfficialPreset() = defaultOfficialPreset
    /**
     * The getter gets its own JVM name because the property's default getter would have the same
     * signature as getDefaultOfficialPreset above.
     */
    @get:JvmName("defaultOfficialPresetValue")
    var defaultOfficialPreset: Array<String> = arrayOf(
        StringUtils.getString(R.string.eq_name_default),
        StringUtils.getString(R.string.eq_name_musical),
        StringUtils.getString(R.string.high_frequency_enhancement),
        StringUtils.getString(R.string.vocal_enhancement),
        StringUtils.getString(R.string.low_frequency_enhancement),
        StringUtils.getString(R.string.earphone_eq_customize)
    )

    /**
     * Replaced by the band-count reply and read by getBandInfo and handleBandsData, so a band
     * query sent before that reply asks for five bands.
     */
    private var bandCount = 5;//波段的个数
    suspend fun getVersion() {
        DeviceCommunicateHelper.instance.sendCommand(
            GET_SOFTWARE_VERSION,true
        )
    }

    // 获取电池
    suspend fun getBatteryVoltagePercent() {
        DeviceCommunicateHelper.instance.sendCommand(
            BATTERY_VOLTAGE_PERCENT,true
        )
    }

    /**
     * Runs ECHOCommandInitializationCommandClosure2 inside coroutineScope, so this call returns
     * only after that block and any child coroutines it starts have finished.
     */
    suspend fun initializationCommand() = coroutineScope(ECHOCommandInitializationCommandClosure2())
    // 获取自定义按键设置
    suspend fun getCustomizeButtonSettings() {
        DeviceCommunicateHelper.instance.sendCommand(
            GET_CUSTOMIZE_BUTTON_SETTINGS,true
        )
    }


    // 设置自定义按键
    suspend fun setCustomizeButtonSettings(buttonData: String) {
        // buttonData is appended unchanged after the prefix, which already ends in a space.
        DeviceCommunicateHelper.instance.sendCommand(
            "$SET_CUSTOM_KEYS_SETTING$buttonData",true
        )
    }
    // 重置自定义按键
    suspend fun resetCustomizeButtonSettings() {
        DeviceCommunicateHelper.instance.sendCommand(
            RESET_CUSTOMIZE,true
        )
    }
    //获取当前设置的音效
    suspend fun getVoiceSet(){
        DeviceCommunicateHelper.instance.sendCommand(
            GET_VOICE_SET,true
        )
    }
    //判断是否支持设置音效
    suspend fun checkIsSetVoice(){
        DeviceCommunicateHelper.instance.sendCommand(
            CHECK_IS_SET_VOICE,true
        )
    }
    //设置音效
    suspend fun setVoiceEQ(eqDataIndex:Int){
        // Throws for an index outside 0..5; for example, index 2 appends "01" to the prefix.
        DeviceCommunicateHelper.instance.sendCommand(
            EQ_SWITCHING+voiceSetHexList.get(eqDataIndex),true
        )
    }
    //获取波段信息
    suspend fun getBandInfo() {
        // The suffix gives the first and last band index; with the default count of 5 it is "00
        // 04".
        DeviceCommunicateHelper.instance.sendCommand(
            GET_BAND_INFO+"00 0"+(bandCount-1),true
        )
    }
    //更新Q值
    suspend fun updateQValue(index:Int,qValue:Int) {
        // With index 1 and qValue 30 this appends "01 01 00 1E". The index is written twice, each
        // time as the digit after a literal 0.
        DeviceCommunicateHelper.instance.sendCommand(
            UPDATE_Q_VALUE+"0$index 0$index 00 ${"%02X".format(qValue)}",true
        )
    }
    //更新Gain值
    suspend fun updateGainValue(index:Int,gainValue: Int) {
        // Masking to 16 bits writes negatives as two's complement: -3 becomes "fffd", split into
        // "ff fd" and sent as "FF FD".
        val str = "%04x".format(gainValue and 0xffff)
        val formattedHex = "${str.substring(0, 2)} ${str.substring(2, 4)}"
        DeviceCommunicateHelper.instance.sendCommand(
            UPDATE_GAIN_VALUE+"0$index 0$index ${formattedHex.uppercase()}",true
        )
    }

    // 解析电量百分比 解析版本
    fun parseReplyCommand(receiveData: String){
        // Version reply: every token after the eight-token prefix is one character of the version
        // text.
        if (receiveData.startsWith("FF 03 00 04 00 1D 03 10")) {
            var hexArrayList = receiveData.split(" ")
            // 前8位为固定值，切割掉
            hexArrayList = hexArrayList.subList(8, hexArrayList.size)
            mAppGlobalVM.bluetoothHeadsetFirmwareVersion.set(getVersion(hexArrayList))
        } else if (receiveData.startsWith("FF 03 00 05 00 1D 03 16") ||
            receiveData.startsWith("FF 04 00 05 00 1D 03 16")) {
            var hexArrayList = receiveData.split(" ")
            hexArrayList = hexArrayList.subList(8, hexArrayList.size)
            // The first data token chooses the order of the two 16-bit readings. With data "01 00
            // 50 00 4B" the left value is 0x0050 = 80 and the right value is 0x004B = 75; any
            // token other than "01" swaps them.
            if (hexArrayList[0] == "01") {
                // 左耳在前
                val leftBattery = "${hexArrayList[1]}${hexArrayList[2]}".toInt(16)
                val rightBattery = "${hexArrayList[3]}${hexArrayList[4]}".toInt(16)
                mAppGlobalVM.leftRightHeadphoneBatteryLevel.postValue(HeadphoneBattery(leftBattery, rightBattery))
            } else {
                // 右耳在前
                val rightBattery = "${hexArrayList[1]}${hexArrayList[2]}".toInt(16)
                val leftBattery = "${hexArrayList[3]}${hexArrayList[4]}".toInt(16)
                mAppGlobalVM.leftRightHeadphoneBatteryLevel.postValue(HeadphoneBattery(leftBattery, rightBattery))

            }
        }
        else {
            // 区分自定义按键指令回复
            val hexList = receiveData.split(" ")
            // Checked before the prefix branches below, so a reply that passes
            // isCustomButtonResponse is never matched by them.
            if (isCustomButtonResponse(hexList)) {
                // 提取 customized（第23个字节，索引22）
                val customized = hexList[22] == "01"
                // Everything after the flag at token 22 is the list of button records read by
                // parseCustomizeButton.
                val data = hexList.subList(23, hexList.size)
                val customButtonBean = parseCustomizeButton(data)
                customButtonBean.repairFunction = customized
                mAppGlobalVM.customButtonSet.postValue(customButtonBean)
            } else if(receiveData.startsWith("FF 03 00 01 00 1D 03 14")||receiveData.startsWith("FF 03 00 01 00 1D 04 14")){
                // Only "00" and "02" in token 8 post a result; any other value is ignored.
                when(hexList[8]){
                    "00"->{
                        mAppGlobalVM.eqDataSetCallback.postValue(true)
                    }
                    "02"->{
                        mAppGlobalVM.eqDataSetCallback.postValue(false)
                    }
                }

            }else if(receiveData.startsWith("FF 03 00 01 00 1D 03 15 00")||receiveData.startsWith("FF 04 00 01 00 1D 03 15 00")){
                // Launched on the IO dispatcher in GlobalScope because this parser is not a
                // suspend function, so the block runs after parseReplyCommand has returned.
                GlobalScope.launch(Dispatchers.IO, block = ECHOCommandParseReplyCommandClosure())

            } else if(receiveData.startsWith("FF 03 00 01 00 1D 0B 02")||receiveData.startsWith("FF 04 00 01 00 1D 0B 02")){
                // The preset byte is taken from the last token of the reply.
                val eqDataIndex = voiceSetHexList.indexOf(hexList.last())
                mAppGlobalVM.presetEqIndex.postValue(eqDataIndex)
            } else if(receiveData.startsWith("FF 03 00 01 00 1D 0B 00 00")||receiveData.startsWith("FF 04 00 01 00 1D 0B 00 00")){
                mAppGlobalVM.musicTipCallback.postValue(true)
            } else if(receiveData.startsWith("FF 03 00 01 00 1D 0B 00 01")||receiveData.startsWith("FF 04 00 01 00 1D 0B 00 01")){
                mAppGlobalVM.canSetVoice.postValue(true)
            } else if(receiveData.startsWith("FF 03 00 01 00 1D 0B 03")||receiveData.startsWith("FF 04 00 01 00 1D 0B 03")){
                mAppGlobalVM.voiceSetSuccess.postValue(true)
            } else if(receiveData.startsWith("FF 03 00 01 00 1D 0B 04")||receiveData.startsWith("FF 04 00 01 00 1D 0B 04")){
                // Only the final character of the reply is read, as one hex digit, so "…0B 04 05"
                // sets 5 bands and the result is never above 15.
                bandCount = receiveData.last().toString().toInt(16)
            } else if(receiveData.startsWith("FF 03 00 25 00 1D 0B 05 00 04")){
                // Band records start at token 10; handleBandsData reads bandCount of them, seven
                // tokens each.
                var data = hexList.subList(10, hexList.size)
                val bandInfo = handleBandsData(data)
                mAppGlobalVM.echoFreqGainQList.postValue(bandInfo)
            } else if(receiveData == "FF 03 00 00 00 1D 0B 06") {
                // Counts exact copies of this acknowledgement across calls. The save state is
                // posted only on the tenth copy, after which counting restarts from 0.
                mConsecutiveCount++
                if(mConsecutiveCount == mSuccessThreshold) {
                    mConsecutiveCount = 0
                    mAppGlobalVM.echoCustomEffectSaveState.postValue(true)
                }
            }
        }

    }
    private var mConsecutiveCount = 0
    private  const val mSuccessThreshold = 10
    /**
     * Reads records of seven tokens each: two for the band number, two for the frequency, one for
     * Q and two for the gain. The two frequency tokens are read as one number and held within
     * 0..15.
     */
    fun handleBandsData(data: List<String>):ArrayList<FreqGainQBean>{
        val list = arrayListOf<FreqGainQBean>()
        for (i in 0 until bandCount){
            val bandData = data.subList(i * 7, (i + 1) * 7)
            val spec = bandData[0] + bandData[1] // 波段序号
            val freq = bandData[2] + bandData[3] // 波段频率
            val qFactor = bandData[4].toInt(16)  // q值
            // Gain is a signed 16-bit value: "FF FD" is 65533 as unsigned, -3 as a Short and -3.0
            // as a Double, then held within -10..10.
            val gain = (bandData[5] + bandData[6]).toUInt(16).toShort() // 波段增益
            list.add(
                FreqGainQBean(
                    spec.toInt(16),
                    gain.toDouble().coerceIn(-10.0, 10.0),
                    freq.toInt(16).coerceIn(0, 15),
                )
            )
        }
        return list
    }
    /**
     * Maps the ear token of a single-button record to display text; parseButtonData falls back to
     * text containing the raw token when the token is not listed.
     */
    private val earMap = mapOf(
        "00" to StringUtils.getString(R.string.left_ear),
        "01" to StringUtils.getString(R.string.right_ear),
        "02" to StringUtils.getString(R.string.any_ear)
    )

    /**
     * Maps the operation token, the second data token of each record, to display text.
     */
    private val operationMap = mapOf(
        "00" to StringUtils.getString(R.string.click),
        "01" to StringUtils.getString(R.string.double_click),
        "02" to StringUtils.getString(R.string.three_click),
        "03" to StringUtils.getString(R.string.four_click),
        "04" to StringUtils.getString(R.string.five_click),
        "12" to StringUtils.getString(R.string.press_two_seconds)
    )
    /**
     * Compares tokens 0–2 and 4–8 of a split reply. Token 3 is not compared, so replies that
     * differ only there all count as button settings.
     */
    fun isCustomButtonResponse(parts: List<String>) : Boolean{
        if (parts[0] == "FF" &&
            parts[1] == "03" &&
            parts[2] == "00" &&
            parts[4] == "00" &&
            parts[5] == "1D" &&
            parts[6] == "03" &&
            parts[7] == "13" &&
            parts[8] == "07"
        ) {
            return true
        }else{
            return false
        }
    }

    private fun parseCustomizeButton(hexParts: List<String>):com.brivira.android.data.CustomButtonBean{

        // Pre-filled with all six keys so every bean in the result exists even when the reply
        // omits a key; records for any other key are read and discarded.
        val buttons = mutableMapOf<String, ButtonInfoBean>(
            "00" to ButtonInfoBean("00"),
            "01" to ButtonInfoBean("01"),
            "02" to ButtonInfoBean("02"),
            "03" to ButtonInfoBean("03"),
            "04" to ButtonInfoBean("04"),
            "05" to ButtonInfoBean("05")
        )
        var i = 0
        // Each record is a key token, then a status token, then 0, 2 or 4 data tokens chosen by
        // the status. With "00 01 00 01", key "00" gets the data "00 01".
        while (i < hexParts.size-1) {
            val idx = hexParts[i]         // key
            val status = hexParts[i + 1]  // 00/01/02，对应0字节/2字节/4字节

            // 每种状态后数据的字节数
            val dataLenByStatus = when (status) {
                "00" -> 0
                "01" -> 2
                "02" -> 4
                else -> {
                    // A status not listed skips only the key and status tokens, and the next pair
                    // is read as a new record.
                    i += 2
                    continue
                }
            }

            i += 2
            val end = i + dataLenByStatus
            // A record cut short by the end of the reply ends parsing; buttons not yet reached
            // keep their defaults.
            if (end > hexParts.size) break

            val data = hexParts.subList(i, end)
            val actionStr = data.joinToString(" ")
            val buttonData = parseButtonData(data)
            buttons[idx]?.apply {
                // A hyphen marks an ear-operation pair from parseButtonData; the first part
                // becomes the position and the second becomes the operation. For four data tokens
                // the stored value is "02" plus the last token, so "00 01 00 01" is kept as "02
                // 01".
                if (buttonData.contains("-") ) {
                    val parts = buttonData.split("-").take(2)
                    earphonePosition = parts[0]
                    earphoneOperation = parts[1]
                    val value = actionStr.split(" ")
                    if(value.size>2) {
                        this.value = "02" + " " + value.last()
                    }else{
                        this.value = actionStr
                    }
                }
                else {// 功能关闭
                    earphonePosition = StringUtils.getString(R.string.turn_off_function)
                    earphoneOperation = ""
                    value = actionStr
                }
            }
            i += dataLenByStatus
        }

        // The !! cannot fail because all six keys were inserted above and none is removed.
        return CustomButtonBean(
            previousButton = buttons["03"]!!,
            playPauseButton = buttons["00"]!!,
            nextButton = buttons["04"]!!,
            voiceAddButton = buttons["01"]!!,
            voiceReduceButton = buttons["02"]!!,
            voiceAssistantButton = buttons["05"]!!
        )

    }

    /**
     * Four or more tokens give any-ear text with the operation from token 1. Two or three tokens
     * give the ear from token 0 and the operation from token 1. Fewer give the turn-off text. An
     * unlisted token becomes text that includes its raw hex, such as "未知操作(09)".
     */
    private fun parseButtonData(dataParts: List<String>): String {
        return when {
            dataParts.size >= 4 -> {
                // 解析两个按键的数据
                val operation = operationMap[dataParts[1]]  // 假设对两个按键一样

                val nikeName = "${StringUtils.getString(R.string.any_ear)}-${operation?:"未知操作(${dataParts[1]})"}"
                nikeName
            }
            dataParts.size >= 2 -> {
                // 解析单个按键
                val earphone = earMap[dataParts[0]]
                val operation = operationMap[dataParts[1]]
                val nikeName = "${earphone?:"未知耳朵(${dataParts[0]})"}-${operation?:"未知操作(${dataParts[1]})"}"
                nikeName
            }
            else -> {
                return StringUtils.getString(R.string.turn_off_function)
            }
        }
    }
    // 获取版本, 前缀FF 03 00 04 00 1D 03 10
    private fun getVersion(hexList: List<String>): String {
        // Turns each hex token into one byte and then one character, so "31 2E 30" yields "1.0".
        val builder = StringBuilder()
        for (hexString in hexList) {
            val c = hexString.toInt(16).toByte()
            builder.append(c.toChar())
        }
        return builder.toString()
    }
}
