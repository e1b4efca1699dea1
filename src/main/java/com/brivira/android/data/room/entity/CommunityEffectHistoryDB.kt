package com.brivira.android.data.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = EffectDBConst.COMMUNITY_EFFECT_HISTORY_TABLE_N)
data class CommunityEffectHistoryDB(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var effectId: String,
    var deviceName: String,
    var eqPointNum: Int,
    var effectContentJson: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(effectId)
        dest.writeString(deviceName)
        dest.writeInt(eqPointNum)
        dest.writeString(effectContentJson)
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them (id, effectId, deviceName,
     * eqPointNum, effectContentJson); the string reads are asserted non-null to match their
     * non-null declarations.
     */
    companion object CREATOR : Parcelable.Creator<CommunityEffectHistoryDB> {
        override fun createFromParcel(parcel: Parcel): CommunityEffectHistoryDB {
            return CommunityEffectHistoryDB(
                id = parcel.readInt(),
                effectId = parcel.readString()!!,
                deviceName = parcel.readString()!!,
                eqPointNum = parcel.readInt(),
                effectContentJson = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CommunityEffectHistoryDB?> {
            return arrayOfNulls(size)
        }
    }
}
