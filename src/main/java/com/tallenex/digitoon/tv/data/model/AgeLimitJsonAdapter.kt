/*
 * Reads and writes AgeLimit as a JSON object with the keys id, title, age, logo and is_set,
 * mapping is_set to the isSet property. The integers and the boolean go through non-null adapters,
 * so an explicit JSON null for any of them fails, while title and logo accept null. While reading,
 * the adapter records the keys it has seen in a bit mask. It uses the public constructor when all
 * five keys appeared, and otherwise a cached reflective constructor that fills absent properties
 * from their defaults.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgeLimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgeLimit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "title",
            "age",
            "logo",
            "is_set")

    /**
     * Shared by id and age, this adapter yields null only for a JSON null, which fromJson turns
     * into an error naming the property and the JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSet")

    @Volatile
    private var constructorRef: Constructor<AgeLimit>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AgeLimit").append(')')
    }

    override fun fromJson(reader: JsonReader): AgeLimit {
        // These locals start from the same values the class declares as defaults, but those values
        // reach the object only on the direct constructor path.
        var id: Int? = 0
        var title: String? = null
        var age: Int? = 0
        var logo: String? = null
        var isSet: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    age = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("age", "age", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isSet = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSet", "is_set", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all five keys clears bits 0 through 4, so -1 masked with not 0x1f gives
        // 0xffffffe0. If only id arrived, the mask stays 0xfffffffe and the reflective path is
        // taken.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AgeLimit(
                    id = id!!,
                    title = title,
                    age = age!!,
                    logo = logo,
                    isSet = isSet!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AgeLimit> = this.constructorRef
                    ?: AgeLimit::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                            Int::class.java, String::class.java, Boolean::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    id,
                    title,
                    age,
                    logo,
                    isSet,
                    mask0,
                    null
            )
        }
    }

    /**
     * Always writes all five names in a fixed order, and a null object throws rather than being
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AgeLimit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("is_set")
        booleanAdapter.toJson(writer, value_.isSet)
        writer.endObject()
    }
}
