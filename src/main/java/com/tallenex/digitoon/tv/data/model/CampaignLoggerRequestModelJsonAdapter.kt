/*
 * Converts CampaignLoggerRequestModel to and from JSON with Moshi's streaming reader and writer.
 * At construction it builds a key table and obtains Int, String, Long and nullable String adapters
 * from the supplied Moshi, then reuses them for every call. fromJson matches each incoming key
 * against the table by index and collects values in local variables, then checks the required ones
 * before building the model. toJson writes every property in one fixed order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
@Suppress("unused")
public class CampaignLoggerRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignLoggerRequestModel>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id", "content_name",
            "user_agent", "platform", "version_name", "traffic", "duration", "utm_source",
            "utm_medium", "utm_campaign", "link_type", "provider", "link")

    /**
     * Each adapter is fetched once and shared by every field of its type; intAdapter serves only
     * campaignId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "campaignId")

    /**
     * Serves the four required string fields, and a JSON null read through it ends in an exception
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "contentName")

    /**
     * Shared by traffic and duration, both required, so a JSON null for either fails parsing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "traffic")

    /**
     * Same String type as stringAdapter, but its results are stored without a null check, so the
     * six optional fields treat a JSON null like an absent key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "utmSource")

    /**
     * The capacity of 48 only presizes the builder for this fixed label text.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CampaignLoggerRequestModel").append(')')
    }

    /**
     * Accepts keys in any order, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CampaignLoggerRequestModel {
        // Every slot starts null, meaning not yet seen. Explicit nulls for required keys already
        // throw inside the loop, so a required slot still null after the loop means the key was
        // absent.
        var campaignId: Int? = null
        var contentName: String? = null
        var userAgent: String? = null
        var platform: String? = null
        var versionName: String? = null
        var traffic: Long? = null
        var duration: Long? = null
        var utmSource: String? = null
        var utmMedium: String? = null
        var utmCampaign: String? = null
        var videoType: String? = null
        var provider: String? = null
        var contentLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed; for
            // example, the key traffic gives 5.
            when (reader.selectName(options)) {
                0 -> {
                    // Throws at the first explicit null, before the rest of the object is read.
                    campaignId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId", "campaign_id", reader)
                }
                1 -> {
                    contentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentName", "content_name", reader)
                }
                2 -> {
                    userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent", "user_agent", reader)
                }
                3 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                4 -> {
                    versionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionName", "version_name", reader)
                }
                5 -> {
                    traffic = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("traffic", "traffic", reader)
                }
                6 -> {
                    duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                }
                // For optional keys a JSON null simply stores null, with the same result as
                // omitting the key.
                7 -> utmSource = nullableStringAdapter.fromJson(reader)
                8 -> utmMedium = nullableStringAdapter.fromJson(reader)
                9 -> utmCampaign = nullableStringAdapter.fromJson(reader)
                10 -> videoType = nullableStringAdapter.fromJson(reader)
                11 -> provider = nullableStringAdapter.fromJson(reader)
                12 -> contentLink = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName leaves an unmatched name unconsumed;
                    // skipValue then discards the whole value, even a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // The required-field checks run only after the closing brace is consumed, so a truncated
        // object fails here first.
        reader.endObject()
        // Missing optional keys stay null; if campaign_id was absent, the elvis throws
        // missingProperty naming both campaignId and campaign_id.
        return CampaignLoggerRequestModel(
            campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
            contentName = contentName ?: throw Util.missingProperty("contentName", "content_name", reader),
            userAgent = userAgent ?: throw Util.missingProperty("userAgent", "user_agent", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            versionName = versionName ?: throw Util.missingProperty("versionName", "version_name", reader),
            traffic = traffic ?: throw Util.missingProperty("traffic", "traffic", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            utmSource = utmSource,
            utmMedium = utmMedium,
            utmCampaign = utmCampaign,
            videoType = videoType,
            provider = provider,
            contentLink = contentLink
        )
    }

    /**
     * Writes keys in the options order regardless of the order they were read in, and it refuses a
     * null model instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CampaignLoggerRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign_id")
        intAdapter.toJson(writer, value.campaignId)
        writer.name("content_name")
        stringAdapter.toJson(writer, value.contentName)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value.userAgent)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("version_name")
        stringAdapter.toJson(writer, value.versionName)
        writer.name("traffic")
        longAdapter.toJson(writer, value.traffic)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("utm_source")
        // Whether a null optional value's name and null appear in the output depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.utmSource)
        writer.name("utm_medium")
        nullableStringAdapter.toJson(writer, value.utmMedium)
        writer.name("utm_campaign")
        nullableStringAdapter.toJson(writer, value.utmCampaign)
        writer.name("link_type")
        // videoType goes out under link_type, matching index 10 in options, so a round trip keeps
        // it.
        nullableStringAdapter.toJson(writer, value.videoType)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value.provider)
        writer.name("link")
        // contentLink uses the short key link, which is index 12 in options.
        nullableStringAdapter.toJson(writer, value.contentLink)
        writer.endObject()
    }
}
