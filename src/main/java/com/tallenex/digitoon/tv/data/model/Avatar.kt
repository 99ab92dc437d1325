/*
 * Holds five nullable strings, one per screen-density name, and passes them between Android
 * components as a Parcelable. It is also built from JSON through the generated Moshi adapter.
 * writeToParcel and Creator.createFromParcel must keep the same field order, because parcel
 * strings are read back by position.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Avatar(
    var xxxdpi: String? = null,
    var xxhdpi: String? = null,
    var xhdpi: String? = null,
    var hdpi: String? = null,
    var mdpi: String? = null
) : Parcelable {
    /**
     * Puts the one given string into every density slot, so whichever slot a caller reads returns
     * the same value.
     */
    constructor(avatar: String) : this() {
        xxxdpi = avatar
        xxhdpi = avatar
        xhdpi = avatar
        hdpi = avatar
        mdpi = avatar
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xxxdpi)
        parcel.writeString(xxhdpi)
        parcel.writeString(xhdpi)
        parcel.writeString(hdpi)
        parcel.writeString(mdpi)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Avatar> {
        override fun createFromParcel(parcel: Parcel): Avatar {
            return Avatar(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Avatar?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = Creator()
    }
}
