/*
 * Holds a file id and how long it was watched, read from JSON by the generated adapter and carried
 * between Android components as a Parcelable. Each nullable field is parcelled behind an int
 * presence flag, so writeToParcel and createFromParcel must keep the same order.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tallenex.digitoon.tv.util.ext.convertToPersianNumbers
import com.tallenex.digitoon.tv.util.ext.convertToStringTime

@JsonClass(generateAdapter = true)
data class LastWatchedFile(
    var id: Int?,

    @Json(name = "watch_length")
    var watchedLength: Long?
) : Parcelable {
    /**
     * Builds a sentence only when watchedLength is above zero, formatting the length with
     * convertToStringTime and the title with convertToPersianNumbers; a null or non-positive
     * length gives an empty string.
     */
    fun makeVideoWatchedLengthText(title: String?): String =
        if ((watchedLength ?: 0L) > 0L) {
            "شما ${watchedLength?.convertToStringTime()} از ${title?.convertToPersianNumbers()} را مشاهده کرده اید. "
        } else {
            ""
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes each nullable value
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val watchedLength = this.watchedLength
        if (watchedLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(watchedLength)
        }
    }

    companion object CREATOR : Parcelable.Creator<LastWatchedFile> {
        override fun createFromParcel(parcel: Parcel): LastWatchedFile {
            // A zero flag means null, and any other flag means the value follows; this matches the
            // 0 or 1 written for each field.
            return LastWatchedFile(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<LastWatchedFile?> {
            return arrayOfNulls(size)
        }
    }

}
