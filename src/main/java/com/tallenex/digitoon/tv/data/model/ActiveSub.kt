/*
 * Holds one subscription record that Moshi parses from snake_case JSON names, with defaults so
 * that absent fields become null, false or an empty string. The two converted date fields are vars
 * with empty defaults, so other code can fill them after parsing. getSubPaymentType turns the
 * numeric purchaseType into a display label by matching it against PaymentTypes codes.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tallenex.digitoon.tv.util.constants.PaymentTypes

@JsonClass(generateAdapter = true)
data class ActiveSub(

    /** user automatic renewal of a package **/
    @Json(name = "auto_recharge")
    val autoRecharge: Boolean = false,

    @Json(name = "created_time")
    val createdTime: String? = null,

    @Json(name = "date_added")
    val dateAdded: String? = null,

    @Json(name = "expire_time")
    val expireTime: String? = null,

    val id: Int? = null,

    val price: Int? = null,

    /** sub name **/
    @Json(name = "product_title")
    val productTitle: String? = null,

    @Json(name = "purchase_type")
    val purchaseType: Int? = null,     // payment method

    @Json(name = "server_time")
    val serverTime: String? = null,

    @Json(name = "target_type")
    val targetType: Int? = null,

    var convertedAddedDate: String = "",
    var convertedExpireDated: String = ""

) {

    /**
     * Checks purchaseType against each PaymentTypes value in order; a null purchaseType or an
     * unmatched code falls to else and yields an empty string. SHAPARAK_CODE and SADAD_CODE return
     * the same label.
     */
    fun getSubPaymentType(): String {
        // Declared without a value; each branch assigns it once, which the compiler requires
        // before the return.
        val payType: String
        when (purchaseType) {
            PaymentTypes.CHARKHUNE_CODE.value -> {
                payType = " \u062e\u0631\u06cc\u062f \u0627\u0632 \u0686\u0627\u0631\u062e\u0648\u0646\u0647"
            }
            PaymentTypes.BAZAR_CODE.value -> {
                payType = "\u062e\u0631\u06cc\u062f \u0627\u0632 \u0628\u0627\u0632\u0627\u0631"
            }
            PaymentTypes.SHAPARAK_CODE.value -> {
                payType = "\u062e\u0631\u06cc\u062f \u0628\u0627\u0646\u06a9\u06cc"
            }
            PaymentTypes.GIFT_CODE.value -> {
                payType = "\u06a9\u062f \u0647\u062f\u06cc\u0647"
            }
            PaymentTypes.RESELLER_CODE.value -> {
                payType = "Reseller"
            }
            PaymentTypes.FREE_PACKAGE_CODE.value -> {
                payType = "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0631\u0627\u06cc\u06af\u0627\u0646"
            }
            PaymentTypes.SADAD_CODE.value -> {
                payType = "\u062e\u0631\u06cc\u062f \u0628\u0627\u0646\u06a9\u06cc"
            }
            else -> {
                payType = ""
            }
        }
        return payType
    }
}
