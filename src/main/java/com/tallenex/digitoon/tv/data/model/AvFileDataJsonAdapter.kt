/*
 * Reads and writes AvFileData as a JSON object with the keys id, length, name and price. Every
 * constructor parameter is nullable and has no default, so no bit mask or reflection is needed.
 * Absent keys simply stay null, and the public constructor is always called.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvFileDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvFileData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "length", "name",
            "price")

    /**
     * One nullable adapter serves id, length and price, so a JSON null and a missing key both give
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AvFileData").append(')')
    }

    override fun fromJson(reader: JsonReader): AvFileData {
        var id: Int? = null
        var length: Int? = null
        var name: String? = null
        var price: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a name not in options is skipped
            // along with its value.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> length = nullableIntAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> price = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvFileData(
                id = id,
                length = length,
                name = name,
                price = price
        )
    }

    /**
     * Writes all four names in a fixed order, and a null object throws rather than producing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: AvFileData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("length")
        nullableIntAdapter.toJson(writer, value_.length)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
