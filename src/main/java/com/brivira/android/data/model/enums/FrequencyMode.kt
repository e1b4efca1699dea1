package com.brivira.android.data.model.enums

/**
 * 设备频段模式枚举
 */
enum class FrequencyMode {
    /**
     * 减半模式
     */
    HALF,

    /**
     * 加倍模式
     */
    DOUBLE
}
