/*
 * Holds display fields and a net rate for an Isp. The data is read from JSON through the generated
 * Moshi adapter and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, including the int presence
 * flag before netRateId.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Isp(
    val color: String? = null, val icon: String? = null,
    var name: String? = null,
    var description: String? = null,
    @Json(name = "net_rate") var netRate:String = "",
    @Json(name = "net_rate_id") var netRateId:Int? = null,
    @Json(name = "net_rate_msg") var netRateMessage: String? = null
) : Parcelable {
    /**
     * Returns netRateMessage when it is non-empty; otherwise it fills the fixed template by
     * replacing its # with netRate, so an empty netRate leaves nothing in that spot.
     */
    val formattedNetRateMessage: String
        get() = if (netRateMessage.isNullOrEmpty()) {
            "ترافیک مصرفی شما # محاسبه می شود"
                .replace("#", netRate)
        } else {
            netRateMessage!!
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(netRate)
        // A presence flag precedes the nullable id
        val netRateId = this.netRateId
        if (netRateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(netRateId)
        }
        parcel.writeString(netRateMessage)
    }

    companion object CREATOR : Parcelable.Creator<Isp> {
        override fun createFromParcel(parcel: Parcel): Isp {
            // Reads fields in exactly the order writeToParcel writes them; netRate can be asserted
            // non-null because it is always written from a non-null String.
            return Isp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Isp?> {
            return arrayOfNulls(size)
        }
    }

}
