/*
 * Reads and writes SearchRequestModel as a JSON object with the keys category, tag, limit and
 * offset. fromJson collects each key into a local variable, then builds the model, leaving out
 * category when that key never appeared. toJson writes all four keys in a fixed order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequestModel>() {
    /**
     * selectName returns the index of the key in this list, so the order here must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "tag", "limit", "offset")

    /**
     * Boxed Int adapter, so an explicit JSON null for category is accepted.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "category")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tag")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "limit")
    override fun toString(): String =
        StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("SearchRequestModel").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): SearchRequestModel {
        // A separate flag is needed because a null category cannot tell an absent key from an
        // explicit null.
        var categoryIsDefined = false
        var category: Int? = null
        var tag: String? = null
        var limit: Int? = null
        var offset: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each branch just reassigns its
            // local variable.
            when (reader.selectName(options)) {
                0 -> {
                    category = nullableIntAdapter.fromJson(reader)
                    categoryIsDefined = true
                }
                // An explicit null for tag, limit or offset fails here at once, not later at
                // construction.
                1 -> tag = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tag", "tag", reader)
                2 -> limit = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("limit", "limit", reader)
                3 -> offset = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offset", "offset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"tag":"a","limit":10,"offset":0} takes the else branch, which leaves category
        // to the constructor default. Adding "category":null takes this branch and passes null
        // explicitly.
        return if (categoryIsDefined) {
            SearchRequestModel(
                category,
                tag ?: throw Util.missingProperty("tag", "tag", reader),
                limit ?: throw Util.missingProperty("limit", "limit", reader),
                offset ?: throw Util.missingProperty("offset", "offset", reader)
            )
        } else {
            SearchRequestModel(
                tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
                limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
            )
        }
    }

    /**
     * The value must be non-null. All four names are always written, and category may be written
     * as null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchRequestModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableIntAdapter.toJson(writer, value_.category)

        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)

        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)

        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)

        writer.endObject()
    }
}
