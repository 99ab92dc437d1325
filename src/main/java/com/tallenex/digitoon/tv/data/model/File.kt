/*
 * Holds one episode as read from JSON by a Moshi-generated adapter, where @Json maps snake_case
 * keys onto these fields. As a Parcelable, it can also pass between Android components.
 * writeToParcel writes the fields in declaration order and createFromParcel reads them back in
 * that order, so the two lists must change together. Non-null primitives use writeInt or
 * writeLong, nullable numbers and Booleans use writeValue, and strings use writeString.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One episode of a product. file is the media URL; the server leaves it empty for a user who may
 * not watch. The last four fields are set by the app for custom links.
 */
@JsonClass(generateAdapter = true)
data class File(
    var id: Int? = null,
    var name: String? = null,
    var file: String? = null,
    var img: String? = null,
    var sku: String? = null,
    @Json(name = "sku_registered") var skuRegistered: Boolean? = null,
    @Json(name = "sku_reg_date") var skuRegDate: String? = null,
    var price: Int? = null,
    @Json(name = "price_show") var priceShow: Int? = null,
    @Json(name = "is_purchased") var isPurchased: Boolean = false,
    var length: Int? = null,
    var description: String? = null,
    @Json(name = "price_unit") var priceUnit: String? = null,
    @Json(name = "is_enable") var isEnable: Boolean? = null,
    @Json(name = "file_type") var fileType: Int? = null,
    @Json(name = "file_redirect") var fileRedirect: String? = null,
    @Json(name = "watch_length") var watchedLength: Long = 0L,
    var preview: String? = null,
    var controllerType: ControllerType = ControllerType.NOT_DEFINED,
    var customLinkMessage: String? = null,
    var customLinkProvider: String? = null,
    var customLinkCampaignId: Int? = null
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Nullable values go through writeValue, which records null itself; createFromParcel reads
     * them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(file)
        parcel.writeString(img)
        parcel.writeString(sku)
        parcel.writeValue(skuRegistered)
        parcel.writeString(skuRegDate)
        parcel.writeValue(price)
        parcel.writeValue(priceShow)
        // isPurchased is non-null, so it is packed as 1 or 0 and read back with readInt() != 0;
        // for example, true writes 1 and reads back as true.
        parcel.writeInt(if (isPurchased) 1 else 0)
        parcel.writeValue(length)
        parcel.writeString(description)
        parcel.writeString(priceUnit)
        parcel.writeValue(isEnable)
        parcel.writeValue(fileType)
        parcel.writeString(fileRedirect)
        parcel.writeLong(watchedLength)
        parcel.writeString(preview)
        // The enum is stored by its name. createFromParcel rebuilds it with valueOf, which throws
        // if the name no longer matches a constant.
        parcel.writeString(controllerType.name)
        parcel.writeString(customLinkMessage)
        parcel.writeString(customLinkProvider)
        parcel.writeValue(customLinkCampaignId)
    }

    /**
     * It is named CREATOR so that Android finds it as the static Parcelable creator of File.
     */
    companion object CREATOR : Parcelable.Creator<File> {
        override fun createFromParcel(parcel: Parcel): File {
            // This class loader lets readValue rebuild the boxed Int and Boolean values that
            // writeValue wrote.
            val loader = File::class.java.classLoader
            return File(
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Boolean?,
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readInt() != 0,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                ControllerType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?
            )
        }

        /**
         * Returns an array of nulls of the given size, as the Creator contract requires for typed
         * arrays.
         */
        override fun newArray(size: Int): Array<File?> = arrayOfNulls(size)
    }
}
