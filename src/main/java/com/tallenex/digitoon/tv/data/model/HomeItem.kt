/*
 * Holds one home-screen row as decoded from JSON, with every field nullable and defaulting to
 * null, and lets it travel between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order and createFromParcel in CREATOR reads them back in that same order,
 * so the two methods must always change together.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeItem(
    var id: Int? = null,
    var title: String? = null,
    @Json(name = "sub_title") var subTitle: String? = null,
    var position: Int? = null,
    var module: Int? = null,
    var banner: Banner? = null,
    @Json(name = "row_type") var rowType: String? = null,
    var products: List<Product>? = null,
    @Json(name = "row_mode") var rowMode: Int? = null,
    @Json(name = "url_data") var urlData: String? = null,
    @Json(name = "row_number") var rowNumber: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a presence flag followed by the value only when present: id
     * = 5 writes 1 then 5, while a null id writes just 0. Strings need no flag because writeString
     * accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(title)
        parcel.writeString(subTitle)
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position!!)
        }
        if (module == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(module!!)
        }
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Banner writes its own fields here, and the reader relies on Banner.CREATOR consuming
            // exactly what this call writes.
            banner?.writeToParcel(parcel, flags)
        }
        parcel.writeString(rowType)
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many Product entries to read
            // back.
            parcel.writeInt(products!!.size)
            products?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (rowMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rowMode!!)
        }
        parcel.writeString(urlData)
        if (rowNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rowNumber!!)
        }
    }

    companion object CREATOR :
        android.os.Parcelable.Creator<HomeItem> {
        override fun createFromParcel(parcel: Parcel): HomeItem {
            // Constructor arguments are evaluated left to right, so each inline read below
            // consumes the parcel in the same sequence writeToParcel produced.
            val idFlag = parcel.readInt()
            val hasId = idFlag != 0
            return HomeItem(
                if (hasId) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) Banner.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The size read first sets how many times the initializer runs, and each run
                    // reads one Product in turn.
                    List<Product>(parcel.readInt()) { Product.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                },
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<HomeItem?> {
            return arrayOfNulls(size)
        }
    }
}
