package com.tallenex.digitoon.tv.util.constants

/**
 * The server's purchase_type codes of a subscription.
 */
enum class PaymentTypes(val value: Int) {
    CHARKHUNE_CODE(1),
    BAZAR_CODE(2),
    SHAPARAK_CODE(3),
    GIFT_CODE(4),
    RESELLER_CODE(5),
    FREE_PACKAGE_CODE(6),
    SADAD_CODE(7)
}
