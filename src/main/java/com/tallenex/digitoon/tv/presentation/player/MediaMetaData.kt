/*
 * Carries one media item's path, title, lengths, id and optional campaign and log data between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must write and
 * read the fields in the same order, so any change to one needs the same change to the other.
 */
package com.tallenex.digitoon.tv.presentation.player

import android.os.Parcel
import android.os.Parcelable
import com.tallenex.digitoon.tv.data.model.ControllerType
import com.tallenex.digitoon.tv.data.model.LogDetails
import kotlinx.parcelize.parcelableCreator

data class MediaMetaData(
    var mediaSourcePath: String? = null, var mediaTitle: String? = null,
    var watchedLength: Long = 0, var totalLength: Int = 0,
    var mediaId: Int = 0,
    var nextEpisodeTitle: String? = null,
    var controllerType: ControllerType? = null,
    var customLinkMessage: String? = null,
    var customLinkProvider: String? = null,
    var customLinkCampaignId:Int? = null,
    var logDetails: LogDetails? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaMetaData> = object : Parcelable.Creator<MediaMetaData> {
            // Flag ints come before the controller type, campaign id and log details. A 0 means
            // null and nothing more is read; otherwise the value follows. For example, a LIVE
            // controller type arrives as 1 then "LIVE" and is turned back into the enum by
            // valueOf.
            override fun createFromParcel(parcel: Parcel) = MediaMetaData(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ControllerType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcelableCreator<LogDetails>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<MediaMetaData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(mediaSourcePath)
        writeString(mediaTitle)
        writeLong(watchedLength)
        writeInt(totalLength)
        writeInt(mediaId)
        writeString(nextEpisodeTitle)
        // Strings go straight to writeString, but the enum is sent by its name behind a flag.
        if (controllerType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(controllerType?.name)
        }
        writeString(customLinkMessage)
        writeString(customLinkProvider)
        if (customLinkCampaignId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(customLinkCampaignId!!)
        }
        if (logDetails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            logDetails!!.writeToParcel(this, flags)
        }
    }
}
