/*
 * Holds one child profile that Moshi reads from JSON and that can be passed between Android
 * components as a Parcelable. Every property is mutable and has a default, so missing keys keep
 * those defaults. isSelected has no @Json name, so its JSON key is the property name itself.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Child(@Json(name = "avatar")
                 var avatar: String? = "",
                 @Json(name = "date_of_birth")
                 var dateOfBirth: String? = "",
                 @Json(name = "gender")
                 var gender: String? = "",
                 @Json(name = "id")
                 var id: Int = 0,
                 @Json(name = "is_active")
                 var isActive: Boolean? = false,
                 @Json(name = "limit_age_id")
                 var limitAgeId: Int = -1,
                 @Json(name = "nickname")
                 var nickname: String? = "",
                 var isSelected: Boolean = false) : Parcelable
