/*
 * Category models one node of a category tree. It is read from JSON through Moshi and passed
 * between Android components as a Parcelable. Children are Category objects too, so parcel writing
 * and reading both recurse through the tree, and the read order in Creator must match
 * writeToParcel field for field.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tallenex.digitoon.tv.util.constants.CategoryShowTypes

@JsonClass(generateAdapter = true)
data class Category(
    var id: Int = 0,
    var title: String?,
    @Json(name = "is_default")
    var isDefault: Boolean = false,
    @Json(name = "is_visible")
    var isVisible: Boolean?,
    var avatar: String?,
    @Json(name = "parent")
    var parentId: Long? = null,
    @Json(name = "childs")
    var childCategories: List<Category>?,
    @Json(name = "show_type")
    var showType: Int? = null
) : Parcelable {
    /**
     * The no-argument form builds a visible, non-default home category with a fixed title, id 0, a
     * parent of 0L rather than null, and no children.
     */
    constructor() : this(0, "جدیدترین ها", false, true, null, 0L, null, CategoryShowTypes.HOME.value)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(if (isDefault) 1 else 0)
        // Each nullable field is preceded by a presence int: for example, isVisible = false writes
        // 1 then 0, while null writes only 0.
        if (isVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVisible!!) 1 else 0)
        }
        parcel.writeString(avatar)
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parentId!!)
        }
        if (childCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childCategories!!.size)
            // The child count is followed by each child written inline by this same method, so a
            // nested tree becomes nested records in one parcel.
            childCategories!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (showType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showType!!)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Category> {
        /**
         * Kotlin evaluates these arguments left to right, so each read consumes the parcel in
         * exactly the sequence writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): Category = Category(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Category>(size).apply {
                    repeat(size) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }
}
