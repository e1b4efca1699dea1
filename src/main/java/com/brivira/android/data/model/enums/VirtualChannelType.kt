/*
 * Describes six virtual surround presets, each pairing a 5.1 or 7.1 effect type with a big, normal
 * or small space label resource and an EQ parameter string. The EQ string comes from a stored
 * lambda run on every read, so it follows whichever device is connected at that moment: for
 * TTGK-protocol devices the string goes through Space2Command.supplementaryFrequencyPoints, and
 * for others it is returned as written. Predicate properties group the constants by space size and
 * channel layout, so callers need not list the constants themselves.
 */
package com.brivira.android.data.model.enums

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.typec.space2.Space2Command

/**
 * 虚拟声道类型枚举
 */
enum class VirtualChannelType(
    @get:JvmName("surroundSoundTypeValue") val surroundSoundType: EffectType,
    private val virtualChannelSpace: Int,
    eqData: () -> String,
) {

    /**
     * 5.1声道大空间
     */
    BIG_SPACE_5_1_SURROUND(
        surroundSoundType = EffectType.VIRTUAL_CHANNEL_5_1_SURROUND,
        virtualChannelSpace = R.string.virtual_audio_channel_big,
        eqData = { if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            // Only this branch transforms the string, and the else branch repeats the same
            // literal, so any change to one must be copied to the other.
            Space2Command.supplementaryFrequencyPoints("0 30 0.3 -8 356 0.5 -9 4025 0.2 4 10800 0.6 4 15230 0.9")
        } else {
            "0 30 0.3 -8 356 0.5 -9 4025 0.2 4 10800 0.6 4 15230 0.9"
        } }
    ),

    /**
     * 5.1声道中空间
     */
    GENERAL_SPACE_5_1_SURROUND(
        surroundSoundType = EffectType.VIRTUAL_CHANNEL_5_1_SURROUND,
        virtualChannelSpace = R.string.virtual_audio_channel_normal,
        eqData = { if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            Space2Command.supplementaryFrequencyPoints("-1 30 0.3 -8 356 0.5 -9 4025 0.2 3 10800 0.6 3 15230 0.9")
        } else {
            "-1 30 0.3 -8 356 0.5 -9 4025 0.2 3 10800 0.6 3 15230 0.9"
        } }
    ),

    /**
     * 5.1声道小空间
     */
    SMALL_SPACE_5_1_SURROUND(
        surroundSoundType = EffectType.VIRTUAL_CHANNEL_5_1_SURROUND,
        virtualChannelSpace = R.string.virtual_audio_channel_small,
        eqData = { if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            Space2Command.supplementaryFrequencyPoints("-2 30 0.3 -8 356 0.5 -9 4025 0.2 2 10800 0.6 2 15230 0.9")
        } else {
            "-2 30 0.3 -8 356 0.5 -9 4025 0.2 2 10800 0.6 2 15230 0.9"
        } }
    ),


    /**
     * 7.1声道大空间
     */
    BIG_SPACE_7_1_SURROUND(
        surroundSoundType = EffectType.VIRTUAL_CHANNEL_7_1_SURROUND,
        virtualChannelSpace = R.string.virtual_audio_channel_big,
        eqData = { if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            Space2Command.supplementaryFrequencyPoints("3 30 0.3 -8 356 0.5 -9 4025 0.2 7 10800 0.6 7 15230 0.9")
        } else {
            "3 30 0.3 -8 356 0.5 -9 4025 0.2 7 10800 0.6 7 15230 0.9"
        } }
    ),

    /**
     * 7.1声道中空间
     */
    GENERAL_SPACE_7_1_SURROUND(
        surroundSoundType = EffectType.VIRTUAL_CHANNEL_7_1_SURROUND,
        virtualChannelSpace = R.string.virtual_audio_channel_normal,
        eqData = { if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            Space2Command.supplementaryFrequencyPoints("2 30 0.3 -8 356 0.5 -9 4025 0.2 6 10800 0.6 6 15230 0.9")
        } else {
            "2 30 0.3 -8 356 0.5 -9 4025 0.2 6 10800 0.6 6 15230 0.9"
        } }
    ),

    /**
     * 7.1声道小空间
     */
    SMALL_SPACE_7_1_SURROUND(
        surroundSoundType = EffectType.VIRTUAL_CHANNEL_7_1_SURROUND,
        virtualChannelSpace = R.string.virtual_audio_channel_small,
        eqData = { if (DeviceInfoHelper.isTTGKProtocolDevice()) {
            Space2Command.supplementaryFrequencyPoints("1 30 0.3 -8 356 0.5 -9 4025 0.2 5 10800 0.6 5 15230 0.9")
        } else {
            "1 30 0.3 -8 356 0.5 -9 4025 0.2 5 10800 0.6 5 15230 0.9"
        } }
    );

    // 按此刻所连设备的协议组成 EQ 数据（枚举加载后可能换了设备）
    private val eqDataOf = eqData
    /**
     * The lambda runs on every read and nothing is cached, so two reads on either side of a device
     * switch can return different strings.
     */
    @get:JvmName("eqDataValue") val eqData: String get() = eqDataOf()

    /**
     * The JvmName annotations rename the generated property getters, which lets these explicit
     * getters exist without a JVM signature clash.
     */
    fun getSurroundSoundType(): EffectType {
        return surroundSoundType
    }

    /**
     * Returns the string resource id, not the text; the property is private, so this is its only
     * accessor.
     */
    fun getVirtualChannelSpace(): Int {
        return virtualChannelSpace
    }

    /**
     * Recomputed on each call, exactly like reading eqData.
     */
    fun getEqData(): String {
        return eqData
    }

    /**
     * Resolves the resource id to text through StringUtils on every read.
     */
    val virtualChannelSpace_2: String
        get() = StringUtils.getString(virtualChannelSpace)

    /**
     * A new list is built on each call. For example, BIG_SPACE_7_1_SURROUND is true here and in
     * is71Surround, and false in the other three predicates.
     */
    val isBigSpace: Boolean get() {
        return this in listOf(BIG_SPACE_5_1_SURROUND, BIG_SPACE_7_1_SURROUND)
    }

    val isGeneralSpace: Boolean get() {
        return this in listOf(GENERAL_SPACE_5_1_SURROUND, GENERAL_SPACE_7_1_SURROUND)
    }

    val isSmallSpace: Boolean get() {
        return this in listOf(SMALL_SPACE_5_1_SURROUND, SMALL_SPACE_7_1_SURROUND)
    }

    /**
     * Tests the constant itself, not surroundSoundType. The result matches the effect type only
     * because each entry is declared with the matching type.
     */
    val is51Surround: Boolean get() {
        return this in listOf(BIG_SPACE_5_1_SURROUND, GENERAL_SPACE_5_1_SURROUND,
            SMALL_SPACE_5_1_SURROUND)
    }

    val is71Surround: Boolean get() {
        return this in listOf(BIG_SPACE_7_1_SURROUND, GENERAL_SPACE_7_1_SURROUND,
            SMALL_SPACE_7_1_SURROUND)
    }
}
