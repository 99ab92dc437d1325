/*
 * Holds four strings: source, medium, campaign and raw referrer text.
 */
package com.tallenex.digitoon.tv.data.model

data class UTM(
    val source: String,
    val medium: String,
    val campaign: String,
    val rawReferrer: String
)
