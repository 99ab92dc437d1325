/*
 * Reads and writes ProductData as a JSON object with six keys. The two Int properties share one
 * nullable Int adapter, the two lists share one nullable List<Int> adapter, and the two strings
 * share one nullable String adapter. No property has a default or is required, so fromJson needs
 * no missing-key checks or bit mask. An absent key and a null key both leave the local null, and
 * the constructor is called directly.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductData>() {
    /**
     * Each key's position is the index selectName returns for the when below, so reordering
     * requires changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "approved_age", "category", "id", "name", "name_english", "root_category"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "approvedAge")
    /**
     * Built from a parameterized type so the elements are decoded as boxed Integers inside a List.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "category")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString() = "GeneratedJsonAdapter(${"ProductData"})"

    override fun fromJson(reader: JsonReader): ProductData {
        var approvedAge: Int? = null
        var category: List<Int>? = null
        var id: Int? = null
        var name: String? = null
        var nameEnglish: String? = null
        var rootCategory: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, and an unknown key yields -1 and is
            // skipped.
            when (reader.selectName(options)) {
                0 -> approvedAge = nullableIntAdapter.fromJson(reader)
                1 -> category = nullableListOfIntAdapter.fromJson(reader)
                2 -> id = nullableIntAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> nameEnglish = nullableStringAdapter.fromJson(reader)
                5 -> rootCategory = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductData(
            approvedAge = approvedAge,
            category = category,
            id = id,
            name = name,
            nameEnglish = nameEnglish,
            rootCategory = rootCategory
        )
    }

    /**
     * Keys are written in the same order as options; whether a null property appears as a null
     * entry or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("approved_age")
        nullableIntAdapter.toJson(writer, value.approvedAge)
        writer.name("category")
        nullableListOfIntAdapter.toJson(writer, value.category)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("name_english")
        nullableStringAdapter.toJson(writer, value.nameEnglish)
        writer.name("root_category")
        nullableListOfIntAdapter.toJson(writer, value.rootCategory)
        writer.endObject()
    }
}
