/*
 * JSON and Parcelable model carrying the device SDK level and a constant platform version code as
 * defaults. writeToParcel and Creator.createFromParcel must agree on one layout. For each field,
 * osVersion first, they use an int flag, 0 for null and 1 for present, followed by the value only
 * when present.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalData(
    @Json(name = "os_version") var osVersion: Int? = Build.VERSION.SDK_INT,
    @Json(name = "platform_version_code") var platformVersionCode: Int? = 225
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (osVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(osVersion!!)
        }
        if (platformVersionCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(platformVersionCode!!)
        }
    }

    class Creator : Parcelable.Creator<AdditionalData> {
        override fun createFromParcel(parcel: Parcel): AdditionalData {
            // Arguments are evaluated left to right, so these reads consume osVersion's flag and
            // value before platformVersionCode's, matching the write order.
            return AdditionalData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdditionalData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalData> = Creator()
    }
}
