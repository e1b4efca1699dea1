/*
 * Room DAO for the producteqdata table, holding sound-effect settings looked up by product name:
 * insert adds a row, the query reads it, and both updates rewrite columns of the rows matching
 * that name.
 */
package com.brivira.android.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brivira.android.app.util.CacheUtil
import com.brivira.android.data.room.entity.ProductEQDataDB

@Dao
interface ProductEQDataDao {
    /**
     * With no conflict strategy given, Room aborts on a key conflict, so inserting a duplicate row
     * throws.
     */
    @Insert
    fun insert(productEQDataDB: ProductEQDataDB)

    /**
     * Returns null when no row has this productName.
     */
    @Query("SELECT * FROM producteqdata WHERE productName = :productName")
    fun queryProductEQData(productName: String): ProductEQDataDB?

    @Query("UPDATE producteqdata SET soundEffectId = :newSoundEffectId, soundEffectType = :newSoundEffectType, soundEffectName = :newSoundEffectName, soundEffectUserName = :userName, eqData = :newEqData, gameEffectDevice = :newGameEffectdevice, languageIndex = :languageIndex, currentHeadphone = :deviceName WHERE productName = :productName")
    fun updateEffectDataByProductName(
        productName: String,
        newSoundEffectId: String,
        newSoundEffectType: String,
        newSoundEffectName: String,
        newEqData: String,
        newGameEffectdevice: Int = 0,
        languageIndex: Int = CacheUtil.languageIndex,
        deviceName: String = "",
        userName: String = "",
    ): Int

    /**
     * Returns the number of rows changed; 0 means no row exists for the product.
     */
    @Query("UPDATE producteqdata SET currentHeadphone = :currentHeadphone, languageIndex = :languageIndex WHERE productName = :productName")
    fun updateCurrentHeadphoneByProductName(
        productName: String,
        currentHeadphone: String,
        languageIndex: Int = CacheUtil.languageIndex
    ): Int
}
