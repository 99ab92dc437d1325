/*
 * Holds a phone and sku pair that Moshi maps to JSON and Android passes as a Parcelable. Both
 * nullable strings are written phone first, then sku, and Creator reads them back in that same
 * order.
 */
package com.tallenex.digitoon.tv.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreData(
    @Json(name = "phone")
    var phone: String?,
    @Json(name = "sku")
    var sku: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(sku)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MoreData> {
        override fun createFromParcel(parcel: Parcel): MoreData {
            // Arguments are evaluated left to right, so the first string read becomes phone.
            return MoreData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MoreData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreData> = Creator()
    }
}
