/*
 * Holds one custom-video request description, read from JSON with keys renamed by the @Json
 * annotations and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must stay in step. Both handle a presence int and an optional value int
 * for loginRequired first, then the six strings in declared order.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomVideo(
    @Json(name = "login")
    var loginRequired: Boolean? = false,
    @Json(name = "type")
    var requestType: String? = null,
    @Json(name = "api_address")
    var apiAddress: String? = null,
    @Json(name = "api_method")
    var apiMethod: String? = null,
    @Json(name = "api_param1")
    var paramKey: String? = null,
    @Json(name = "api_param1_value")
    var paramValue: String? = null,
    @Json(name = "fix_url1")
    var fixUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable Boolean: a presence flag, followed by the value only when present
        val loginRequired = loginRequired
        // A null flag writes just 0. True writes 1 then 1, and false writes 1 then 0, so the
        // reader takes one or two ints before the strings.
        if (loginRequired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (loginRequired) 1 else 0)
        }
        // The strings follow in constructor order because the reader passes them positionally.
        out.writeString(requestType)
        out.writeString(apiAddress)
        out.writeString(apiMethod)
        out.writeString(paramKey)
        out.writeString(paramValue)
        out.writeString(fixUrl)
    }

    class Creator : Parcelable.Creator<CustomVideo> {
        override fun createFromParcel(parcel: Parcel): CustomVideo {
            // A first int of 0 means loginRequired was null and no value int follows. Otherwise
            // the next int gives the Boolean.
            return CustomVideo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        }

        override fun newArray(size: Int): Array<CustomVideo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomVideo> = Creator()
    }

}
