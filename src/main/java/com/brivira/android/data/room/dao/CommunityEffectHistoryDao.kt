/*
 * Room DAO for the community effect history table: rows are inserted one at a time, deleted by
 * effectId or all at once, and listed per deviceName and eqPointNum with the highest id first.
 */
package com.brivira.android.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brivira.android.data.room.entity.CommunityEffectHistoryDB

@Dao
interface CommunityEffectHistoryDao {
    @Insert
    fun insert(communityEffectHistoryDB: CommunityEffectHistoryDB)

    /**
     * Returns how many rows were removed, so 0 means no history row had that effectId.
     */
    @Query("DELETE FROM community_effect_history WHERE effectId = :effectId")
    fun deleteByEffectId(effectId: String): Int

    @Query("DELETE FROM community_effect_history")
    fun deleteAll(): Int

    @Query("SELECT * FROM community_effect_history WHERE deviceName = :deviceName AND eqPointNum = :eqPointNum ORDER BY id DESC")
    fun getCommunityEffectHistoryList(deviceName: String, eqPointNum: Int): List<CommunityEffectHistoryDB>
}
