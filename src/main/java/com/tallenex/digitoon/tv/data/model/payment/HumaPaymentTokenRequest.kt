/*
 * Carries a payment token request that Moshi maps to JSON and Android passes between components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must use the same field order: amount,
 * moreData, paymentType, phone, title. The "buy" default for paymentType applies only to Kotlin
 * calls that leave that argument out. A null paymentType written to a parcel is read back as null
 * and passed explicitly, so it stays null.
 */
package com.tallenex.digitoon.tv.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HumaPaymentTokenRequest(
    @Json(name = "amount")
    var amount: Int?,
    @Json(name = "moreData")
    var moreData: MoreData?,
    @Json(name = "paymentType")
    var paymentType: String? = "buy",
    @Json(name = "phone")
    var phone: String?,
    @Json(name = "title")
    var title: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable fields are prefixed with a 0/1 presence flag
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        val moreData = this.moreData
        if (moreData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // MoreData writes its two strings inline here, so the reader must call
            // MoreData.CREATOR at exactly this position.
            moreData.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentType)
        parcel.writeString(phone)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HumaPaymentTokenRequest> {
        /**
         * Reads in the order writeToParcel wrote. A flag of 0 means null; otherwise the value
         * follows. For example, amount 500 arrives as 1 and then 500.
         */
        override fun createFromParcel(parcel: Parcel): HumaPaymentTokenRequest {
            return HumaPaymentTokenRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) MoreData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HumaPaymentTokenRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HumaPaymentTokenRequest> = Creator()
    }
}
