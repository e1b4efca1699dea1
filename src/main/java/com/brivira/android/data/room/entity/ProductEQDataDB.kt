/*
 * Room entity holding one product's current EQ state: the applied sound effect's id, type, name
 * and user name, the EQ data string, a game-effect device flag, the selected headphone and a
 * language index. It implements Parcelable by hand so a row can be passed between Android
 * components.
 */
package com.brivira.android.data.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brivira.android.app.util.CacheUtil

/**
 * id defaults to 0 so Room assigns a new key on insert; the DAO's updates select rows by
 * productName, not by id.
 */
@Entity(EffectDBConst.PRODUCT_EQ_TABLE_N)
data class ProductEQDataDB(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var productName: String,
    var soundEffectId: String,
    var soundEffectType: String = "",
    var soundEffectName: String = "",
    var soundEffectUserName: String = "",
    var gameEffectDevice: Int = 0,
    var currentHeadphone: String = "",
    /** 默认为当前设备的语言 */
    var languageIndex: Int = CacheUtil.languageIndex,
    var eqData: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(productName)
        dest.writeString(soundEffectId)
        dest.writeString(soundEffectType)
        dest.writeString(soundEffectName)
        dest.writeString(soundEffectUserName)
        dest.writeInt(gameEffectDevice)
        dest.writeString(currentHeadphone)
        dest.writeInt(languageIndex)
        dest.writeString(eqData)
    }

    /**
     * Field order must mirror writeToParcel exactly; languageIndex is read from the parcel, so the
     * CacheUtil default is not reapplied when a row is restored.
     */
    companion object CREATOR : Parcelable.Creator<ProductEQDataDB> {
        override fun createFromParcel(parcel: Parcel): ProductEQDataDB {
            return ProductEQDataDB(
                id = parcel.readInt(),
                productName = parcel.readString()!!,
                soundEffectId = parcel.readString()!!,
                soundEffectType = parcel.readString()!!,
                soundEffectName = parcel.readString()!!,
                soundEffectUserName = parcel.readString()!!,
                gameEffectDevice = parcel.readInt(),
                currentHeadphone = parcel.readString()!!,
                languageIndex = parcel.readInt(),
                eqData = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ProductEQDataDB?> {
            return arrayOfNulls(size)
        }
    }
}
