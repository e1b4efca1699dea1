/*
 * An immutable record of ten strings and one integer that Android can flatten into a Parcel and
 * rebuild through the CREATOR companion, which calls the Parcel constructor; writing and reading
 * must keep one field order.
 */
package com.brivira.android.data.model.bean.response

import android.os.Parcel
import android.os.Parcelable

data class OTAResponse(
    val deviceName: String,
    val fileKey: String,
    val id: String,
    val remarkEn: String?,
    val remarkJa: String?,
    val remarkZh: String?,
    val remarkZhHant: String?,
    val url: String,
    val version: String,
    val forceUpgrade: Int,
    val verificationCode: String
): Parcelable {

    /**
     * Reads in the same order that writeToParcel writes; the !! calls throw on a null where a
     * non-null field is expected, while only the four remark strings may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeString(fileKey)
        parcel.writeString(id)
        parcel.writeString(remarkEn)
        parcel.writeString(remarkJa)
        parcel.writeString(remarkZh)
        parcel.writeString(remarkZhHant)
        parcel.writeString(url)
        parcel.writeString(version)
        // This is the only int field, and it must stay in this position so that it lines up with
        // readInt in the constructor.
        parcel.writeInt(forceUpgrade)
        parcel.writeString(verificationCode)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTAResponse> {
        override fun createFromParcel(parcel: Parcel): OTAResponse {
            return OTAResponse(parcel)
        }

        override fun newArray(size: Int): Array<OTAResponse?> {
            return arrayOfNulls(size)
        }
    }
}
