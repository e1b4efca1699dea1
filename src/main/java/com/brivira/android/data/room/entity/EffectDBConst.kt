/*
 * Holds the table names that the effect database entities use, kept as compile-time string
 * constants.
 */
package com.brivira.android.data.room.entity

/**
 * 音效数据库表名
 */
object EffectDBConst {
    const val PRODUCT_EQ_TABLE_N = "producteqdata"
    const val COMMUNITY_EFFECT_HISTORY_TABLE_N = "community_effect_history"
}
