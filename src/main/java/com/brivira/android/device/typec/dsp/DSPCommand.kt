/*
 * Builds and parses the fixed eleven-byte hex-text frames used to read and write a five-band EQ
 * and a digital ADC setting. getDSPEQData sends ten read requests: one Q frame and one
 * gain/frequency frame per band. decodeEQCommand takes each reply frame and fills the shared
 * eqDataArr. It counts frames in callCount and, once ten have arrived, returns them as a "gain
 * freq Q" string per band. getTypeCQGain turns a string in that same layout back into ten write
 * frames, halving frequencies on the products where the decoder doubles them. saveADCCommand and
 * decodeDigitalAdc do the same round trip for one signed byte holding twice the ADC value.
 */
package com.brivira.android.device.typec.dsp

import android.util.Log
import com.brivira.android.app.ext.convertDoubleToIntIfPossible
import com.brivira.android.app.ext.hexToSignedDecimal
import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.DSPProductType
import com.brivira.android.data.model.enums.FrequencyMode
import com.brivira.android.device.CommandProcessingCenter
import com.brivira.android.device.DeviceCommunicateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object DSPCommand {

    private var commandQ1 = "4b 27 00 00 00 52 00 00 00 00 00"
    private var commandQ2 = "4b 29 00 00 00 52 00 00 00 00 00"
    private var commandQ3 = "4b 2b 00 00 00 52 00 00 00 00 00"
    private var commandQ4 = "4b 2d 00 00 00 52 00 00 00 00 00"
    private var commandQ5 = "4b 2f 00 00 00 52 00 00 00 00 00"

    private var commandFreqAndGain1 = "4b 26 00 00 00 52 00 00 00 00 00"
    private var commandFreqAndGain2 = "4b 28 00 00 00 52 00 00 00 00 00"
    private var commandFreqAndGain3 = "4b 2a 00 00 00 52 00 00 00 00 00"
    private var commandFreqAndGain4 = "4b 2c 00 00 00 52 00 00 00 00 00"
    private var commandFreqAndGain5 = "4b 2e 00 00 00 52 00 00 00 00 00"

    /**
     * Holds the five Q reads before the five gain/frequency reads; getDSPEQData sends them in
     * exactly this order.
     */
    val eqCommandArray = arrayOf(
        commandQ1, commandQ2, commandQ3, commandQ4, commandQ5,
        commandFreqAndGain1, commandFreqAndGain2, commandFreqAndGain3, commandFreqAndGain4, commandFreqAndGain5
    )

    /**
     * Seven-byte prefix; saveADCCommand appends four more bytes to reach the same eleven-byte
     * length as the read frames.
     */
    val cmdADCWriteHeader = "4b 65 00 00 00 57 00 "

    // DSP
    val CMD_GET_DIGITAL_ADC = "4b 65 00 00 00 52 00 00 00 00 00" // 获取DigitalADC
    val CMD_SAVE_REG = "4b 00 00 00 00 53 00 00 00 00 00"// 保存到寄存器
    val CMD_BACKSTAGE_DISCONNECT = "4b 00 00 00 00 53 00 00 00 00 00"

    /**
     * Five bands of gain, frequency and Q, the same layout that arrayNum2String produces and
     * getTypeCQGain expects.
     */
    val EQ_DEFAULT_SOUND_EFFECTS: String = "-3.2 30 0.3 -5.8 200 0.5 -0.5 1300 2 -3.8 1800 0.7 -3.5 7700 0.5"

    // eq 数据数据存放
    private var eqDataArr = Array<Number>(15) { 0 }
    /**
     * Gathers one token from each Q reply; it is cleared on a "27" frame and copied into mIirStr
     * once "2f" arrives.
     */
    val mIirStrSB = StringBuilder()

    var mIirStr = ""

    /**
     * Counts frames decoded since the last "27" reply; decodeEQCommand returns the finished string
     * when it reaches 10.
     */
    private var callCount = 0

    /**
     * Write prefixes in register order, so index 2*i is band i's gain/frequency frame and 2*i+1 is
     * its Q frame.
     */
    private val modeDataInit = arrayOf(
        "4b 26 00 00 00 57 00",
        "4b 27 00 00 00 57 00",
        "4b 28 00 00 00 57 00",
        "4b 29 00 00 00 57 00",
        "4b 2a 00 00 00 57 00",
        "4b 2b 00 00 00 57 00",
        "4b 2c 00 00 00 57 00",
        "4b 2d 00 00 00 57 00",
        "4b 2e 00 00 00 57 00",
        "4b 2f 00 00 00 57 00"
    )

    /**
     * Dispatches on byte 1 of a reply: even registers fill a band's gain and frequency, odd ones
     * its Q, in eqDataArr slots 3*band, 3*band+1 and 3*band+2. Returns the 15 values joined by
     * spaces on the tenth frame since a "27", otherwise an empty string. Assumes at least eleven
     * tokens, since bytes 7 to 10 are read without a size check.
     */
    fun decodeEQCommand(receiveData: Array<String>): String {
        val type = receiveData[1]
        Log.d("EQ数据", receiveData.contentToString())
        when (type) {
            "26" -> {
                callCount += 1
                // Two-byte fields are low byte first: byte 8 gives the leading digits and byte 7
                // the trailing ones, so "e0","ff" become "ffe0".
                val gainValueHex = receiveData[8] + receiveData[7]
                val frequencyValueHex = receiveData[10] + receiveData[9]

                val gainValueInt = hexToSignedDecimal(gainValueHex)
                // Frequency is stored doubled on listed products, undoing the halving done in
                // getTypeCQGain.
                val frequencyValueInt = getHalfOrDoubleFre(
                    hexToSignedDecimal(frequencyValueHex),
                    FrequencyMode.DOUBLE
                )

                // Gain travels in tenths, so a raw 32 becomes 3.2.
                eqDataArr[0] = convertDoubleToIntIfPossible(gainValueInt / 10.0)
                eqDataArr[1] = frequencyValueInt
            }

            "27" -> {
                // The first band's Q request is sent first, so this frame restarts both the count
                // and the Q string before counting itself.
                callCount = 0
                mIirStrSB.clear()
                callCount += 1

                val qValueHex = receiveData[8] + receiveData[7]
                val qValueInt = hexToSignedDecimal(qValueHex)

                // Q travels in thousandths, so a raw 300 becomes 0.3.
                eqDataArr[2] = convertDoubleToIntIfPossible(qValueInt / 1000.0)
                addLastElementsToArray(
                    mIirStrSB,
                    receiveData
                )
            }

            "28" -> {
                callCount += 1
                val gainValueHex = receiveData[8] + receiveData[7]
                val frequencyValueHex = receiveData[10] + receiveData[9]

                val gainValueInt = hexToSignedDecimal(gainValueHex)
                val frequencyValueInt =
                    getHalfOrDoubleFre(hexToSignedDecimal(frequencyValueHex), FrequencyMode.DOUBLE)

                eqDataArr[3] = convertDoubleToIntIfPossible(gainValueInt / 10.0)
                eqDataArr[4] = frequencyValueInt
            }

            "29" -> {
                callCount += 1
                val qValueHex = receiveData[8] + receiveData[7]
                val qValueInt = hexToSignedDecimal(qValueHex)

                eqDataArr[5] = convertDoubleToIntIfPossible(qValueInt / 1000.0)
                addLastElementsToArray(
                    mIirStrSB,
                    receiveData
                )
            }

            "2a" -> {
                callCount += 1
                val gainValueHex = receiveData[8] + receiveData[7]
                val frequencyValueHex = receiveData[10] + receiveData[9]

                val gainValueInt = hexToSignedDecimal(gainValueHex)
                val frequencyValueInt = getHalfOrDoubleFre(
                    hexToSignedDecimal(frequencyValueHex),
                    FrequencyMode.DOUBLE
                )

                eqDataArr[6] = convertDoubleToIntIfPossible(gainValueInt / 10.0)
                eqDataArr[7] = frequencyValueInt
            }

            "2b" -> {
                callCount += 1
                val qValueHex = receiveData[8] + receiveData[7]
                val qValueInt = hexToSignedDecimal(qValueHex)

                eqDataArr[8] = convertDoubleToIntIfPossible(qValueInt / 1000.0)
                addLastElementsToArray(
                    mIirStrSB,
                    receiveData
                )
            }

            "2c" -> {
                callCount += 1
                val gainValueHex = receiveData[8] + receiveData[7]
                val frequencyValueHex = receiveData[10] + receiveData[9]

                val gainValueInt = hexToSignedDecimal(gainValueHex)
                val frequencyValueInt = getHalfOrDoubleFre(
                    hexToSignedDecimal(frequencyValueHex),
                    FrequencyMode.DOUBLE
                )

                eqDataArr[9] = convertDoubleToIntIfPossible(gainValueInt / 10.0)
                eqDataArr[10] = frequencyValueInt
            }
            "2d" -> {
                callCount += 1
                val qValueHex = receiveData[8] + receiveData[7]
                val qValueInt = hexToSignedDecimal(qValueHex)

                eqDataArr[11] = convertDoubleToIntIfPossible(qValueInt / 1000.0)
                addLastElementsToArray(
                    mIirStrSB,
                    receiveData
                )
            }
            "2e" -> {
                callCount += 1
                val gainValueHex = receiveData[8] + receiveData[7]
                val frequencyValueHex = receiveData[10] + receiveData[9]

                val gainValueInt = hexToSignedDecimal(gainValueHex)
                val frequencyValueInt = getHalfOrDoubleFre(
                    hexToSignedDecimal(frequencyValueHex),
                    FrequencyMode.DOUBLE
                )

                eqDataArr[12] = convertDoubleToIntIfPossible(gainValueInt / 10.0)
                eqDataArr[13] = frequencyValueInt
            }

            "2f" -> {
                callCount += 1
                val qValueHex = receiveData[8] + receiveData[7]
                val qValueInt = hexToSignedDecimal(qValueHex)

                eqDataArr[14] = convertDoubleToIntIfPossible(qValueInt / 1000.0)
                addLastElementsToArray(
                    mIirStrSB,
                    receiveData
                )
                // The last Q frame finishes mIirStr, and the trailing separator left by
                // addLastElementsToArray is cut off.
                mIirStr = mIirStrSB.toString()
                if (mIirStr.endsWith(' ')) {
                    mIirStr = mIirStr.substring(0, mIirStr.length - 1)
                }
            }
        }

        // Only the count is checked, not which registers arrived; resetting here starts the next
        // read cycle from zero.
        if (callCount == 10) {
            callCount = 0
            return arrayNum2String()
        }

        return ""
    }

    suspend fun getDSPEQData() {
        // Sends on the IO dispatcher and waits UNIFIED_DELAY_TIME after every frame, so the call
        // suspends through ten delays in total.
        withContext(Dispatchers.IO) {
            for (command in eqCommandArray) {
                DeviceCommunicateHelper.getInstance().sendCommand(command)
                delay(CommandProcessingCenter.UNIFIED_DELAY_TIME)
            }
        }
    }

    private fun getHalfOrDoubleFre(freq: Int, frequencyMode: FrequencyMode): Int {
        // A missing device info turns into the text "null", which is then checked like any other
        // name.
        val name = mAppGlobalVM.deviceInfo.value?.deviceBaseInfo?.abbreviation.toString()
        if (DSPProductType.isValidName(name)) {
            // toInt truncates toward zero, so halving 31 gives 15.
            val frFreq = if (frequencyMode == FrequencyMode.HALF) {
                freq / 2.0
            } else {
                freq * 2.0
            }
            return frFreq.toInt()
        }

        return freq
    }

    /**
     * Always yields 15 values separated by single spaces, with no trailing space.
     */
    private fun arrayNum2String(): String {
        val sb = StringBuilder()
        for (num in eqDataArr) {
            sb.append(num).append(" ")
        }
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    /**
     * Expects qGainStr to split on single spaces into at least 15 tokens (gain, frequency and Q
     * per band), with whole-number frequencies because they go through toInt. Returns a copy of
     * modeDataInit with each prefix completed to eleven bytes; because the clone's elements are
     * replaced, modeDataInit itself stays unchanged.
     */
    fun getTypeCQGain(productShortName: String, qGainStr: String, isPk: Boolean): Array<String> {
        val modeData = modeDataInit.clone()

        val transformArr = qGainStr.split(" ")
        var gainHex = ""
        for (i in 0..4) {  // 使用 0..4 遍历循环次数
            for (j in 0..2) {  // 使用 0..2 遍历每个循环中的 j
                when (j) {
                    0 -> {
                        // 预处理
                        val gainValue = transformArr[i * 3 + j]
                        // Negative gains become 16-bit two's complement: -3.2 gives 65536 - 32 =
                        // 65504, which is hex ffe0.
                        val gainHexValue = if (gainValue.contains("-")) {
                            65536 - gainValue.replace("-", "").toFloat() * 10
                        } else {
                            gainValue.toFloat() * 10
                        }

                        var hexValue = gainHexValue.toInt().toString(16)

                        // 从前补 0
                        val formattedHex = "${"0000000000000000$hexValue".takeLast(4)}"
                        // The last two hex digits go out before the first two, so ffe0 is written
                        // as e0 ff, the low-byte-first order that decodeEQCommand reads.
                        val gainHigh = formattedHex.takeLast(2)
                        val gainLow = formattedHex.take(2)

                        // Gain is held until the frequency step so that both land in the same
                        // gain/frequency frame.
                        gainHex += " $gainHigh" + " $gainLow"
                    }

                    1 -> {
                        var freValue = ""

                        if (DSPProductType.isValidName(productShortName)) {
                            // Listed products get half the frequency, so 30 is written as 15 (0f
                            // 00); other products get 30 (1e 00).
                            freValue = "${transformArr[i * 3 + j].toInt() / 2}"
                        } else {
                            freValue = "${transformArr[i * 3 + j].toInt()}"
                        }

                        var hexValue: String = freValue.toInt().toString(16)

                        // 从前补 0
                        val formattedHex = "${"0000000000000000$hexValue".takeLast(4)}"
                        val freHigh = formattedHex.takeLast(2)
                        val freLow = formattedHex.take(2)

                        // Band i's gain and frequency complete prefix 2*i; gainHex is then reset
                        // for the next band.
                        modeData[2 * i] += gainHex + " $freHigh" + " $freLow"
                        gainHex = ""
                    }

                    2 -> {
                        val qValue = transformArr[i * 3 + j].toFloat()
                        // Q is scaled by 1000 and truncated: 0.3 gives 300, hex 012c, written as
                        // 2c 01.
                        val hexValue = (qValue * 1000).toInt().toString(16)

                        // 从前补 0
                        val formattedHex = "${"0000000000000000$hexValue".takeLast(4)}"
                        val qHigh = formattedHex.takeLast(2)
                        val qLow = formattedHex.take(2)

                        // Only the fifth band's Q frame differs, ending in 01 00 when isPk is
                        // false.
                        if (i == 4 && !isPk) {
                            modeData[2 * i + 1] += " $qHigh $qLow 01 00"
                        } else {
                            modeData[2 * i + 1] += " $qHigh $qLow 00 00"
                        }
                    }
                }
            }
        }
        return modeData
    }


    // 将倒数第二个元素去掉首字符后追加到 sb，用于记录 Q
    private fun addLastElementsToArray(sb: StringBuilder, array: Array<String>) {
        // For an eleven-token frame this takes index 9 with its first character removed.
        if (array.size >= 2) {
            sb.append(array[array.size - 2].drop(1)).append(" ")
        }
    }

    fun saveADCCommand(digitalAdc: Int): String {
        // The value is doubled and kept in one byte; negatives add 256, so -3 gives -6 + 256 =
        // 250, hex fa.
        var adc = if (digitalAdc < 0) {
            // 0xFF 是因为 B 低八位是 1 1 1 1 1 1 1 1
            ((digitalAdc * 2) + 0xFF + 1).toString(16)
        } else {
            (digitalAdc * 2).toString(16)
        }
        // Pads a single digit and keeps only two digits, so a doubled value that does not fit in
        // one byte loses its upper digits.
        adc = "00$adc".takeLast(2)
        return "$cmdADCWriteHeader$adc 00 00 00"
    }

    fun decodeDigitalAdc(receiveData: Array<String>): Int? {
        // Frames shorter than eleven tokens, or that are not a read reply from register 65, yield
        // null.
        if (receiveData.size < 11) {
            return null
        }
        if (receiveData[5] == "52" && receiveData[1] == "65") {
            var digitalAdcStr = "00${receiveData[7]}".takeLast(2)
            val digitalAdc = digitalAdcStr.toInt(16)
            // Reverses saveADCCommand: fa is 250, which is above 128, so the result is (250 - 256)
            // / 2 = -3.
            val adcValue = if (digitalAdc > 128) {
                (digitalAdc - 256) / 2
            } else {
                digitalAdc / 2
            }
            return adcValue
        } else {
            return null
        }
    }

    // 扩展函数的普通调用写法
    private fun hexToSignedDecimal(hex: String) = hex.hexToSignedDecimal()
    private fun convertDoubleToIntIfPossible(value: Double) = value.convertDoubleToIntIfPossible()
}
