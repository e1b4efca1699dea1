package com.brivira.android.data.model.enums

/**
 * @describe DAC的模式, AB类, H类
 *
 */
enum class DACOutputMode(val command: String) {
    /**
     * The command is a two-character string, so keep the leading zero.
     */
    CLASS_AB("00"),
    CLASS_H("01"),
}
