package com.brivira.android.app.constant

/**
 * Each value equals its name, so it must stay unique among result keys.
 */
object ResultKey {

    /**
     * 返回 EQ 数据再次进行设置 ResultKey
     */
    const val RETRIEVE_AGAIN_EQ_DATA = "RETRIEVE_AGAIN_EQ_DATA"

}
