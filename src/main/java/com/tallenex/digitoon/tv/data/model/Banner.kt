/*
 * Carries a banner's background image, background color and url as nullable strings, and @Json
 * maps the JSON keys bg_img and bg_color onto bgImg and bgColor. As a Parcelable it writes the
 * three strings in declaration order. Creator reads them back by position in that same order, so
 * reordering one side alone would swap fields.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "bg_img") var bgImg: String? = null,
    @Json(name = "bg_color") var bgColor: String? = null,
    var url: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bgImg)
        dest.writeString(bgColor)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner = Banner(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = Creator()
    }

}
