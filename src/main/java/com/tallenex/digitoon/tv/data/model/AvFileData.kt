/*
 * Holds four nullable values and carries them through Android Parcels as well as JSON. Because a
 * Parcel has no field names, writeToParcel and createFromParcel must write and read the same
 * sequence of ints and a string.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvFileData(
    var id: Int?,
    var length: Int?,
    var name: String?,
    var price: Int?
) : Parcelable
{
        // Each nullable Int is written as a presence flag (0/1) followed by its value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                val id = this.id
                if (id == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                }
                val length = this.length
                if (length == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(length)
                }
                // The string is written without a presence flag, since writeString records null
                // itself.
                parcel.writeString(name)
                val price = this.price
                if (price == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(price)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<AvFileData> {
                override fun createFromParcel(parcel: Parcel): AvFileData {
                        // Kotlin evaluates arguments left to right, so each flag is read just
                        // before its value, in the order writeToParcel wrote them. Reordering the
                        // parameters or properties would misread the data.
                        return AvFileData(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                if (parcel.readInt() != 0) parcel.readInt() else null
                        )
                }

                /**
                 * Returns an array of nulls for the platform to fill.
                 */
                override fun newArray(size: Int): Array<AvFileData?> {
                        return arrayOfNulls(size)
                }
        }
}
