/*
 * Reads and writes one ActiveSub as a JSON object through Moshi, matching twelve keys to the
 * constructor's parameters. fromJson reads the object once. It keeps each recognised value in a
 * local and clears one mask bit per key seen. When every key arrived it calls the constructor
 * directly; otherwise it calls Kotlin's synthetic defaults constructor by reflection, so absent
 * fields take their declared defaults. That constructor is looked up lazily and cached in
 * constructorRef, and toJson emits all twelve keys in the options order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveSubJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveSub>() {

    /**
     * Key order fixes the index selectName returns, and index n pairs with mask bit 1 shl n in
     * fromJson, so reordering this list without the when branches would put values into the wrong
     * fields.
     */
    private val options = JsonReader.Options.of("auto_recharge", "created_time", "date_added", "expire_time", "id", "price", "product_title", "purchase_type", "server_time", "target_type", "convertedAddedDate", "convertedExpireDated")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "autoRecharge")

    /**
     * Same String adapter type as stringAdapter; whether null is accepted is decided only by the
     * checks in fromJson.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "createdTime")

    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "convertedAddedDate")

    @Volatile
    private var constructorRef: Constructor<ActiveSub>? = null

    override fun fromJson(reader: JsonReader): ActiveSub {
        // Starts with every bit set, and bit n is cleared when key n is read, so a still-set bit
        // tells the defaults constructor to use that parameter's default; a payload with only id
        // and price clears bits 4 and 5, giving 0xffffffcf.
        var localMask = -1
        reader.beginObject()
        var autoRecharge: Boolean? = false
        var createdTime: String? = null
        var dateAdded: String? = null
        var expireTime: String? = null
        var id: Int? = null
        var price: Int? = null
        var productTitle: String? = null
        var purchaseType: Int? = null
        var serverTime: String? = null
        var targetType: Int? = null
        var convertedAddedDate: String? = null
        var convertedExpireDated: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null here throws a JsonDataException naming both the property and the
                // JSON key.
                0 -> autoRecharge = (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoRecharge", "auto_recharge", reader)).also { localMask = localMask and 1.inv() }
                // Nullable fields accept JSON null and still clear their bit, so an explicit null
                // overrides the constructor default, unlike an absent key; a repeated key simply
                // overwrites the earlier value.
                1 -> createdTime = nullableStringAdapter.fromJson(reader).also { localMask = localMask and 2.inv() }
                2 -> dateAdded = nullableStringAdapter.fromJson(reader).also { localMask = localMask and 4.inv() }
                3 -> expireTime = nullableStringAdapter.fromJson(reader).also { localMask = localMask and 8.inv() }
                4 -> id = nullableIntAdapter.fromJson(reader).also { localMask = localMask and 16.inv() }
                5 -> price = nullableIntAdapter.fromJson(reader).also { localMask = localMask and 32.inv() }
                6 -> productTitle = nullableStringAdapter.fromJson(reader).also { localMask = localMask and 64.inv() }
                7 -> purchaseType = nullableIntAdapter.fromJson(reader).also { localMask = localMask and 128.inv() }
                8 -> serverTime = nullableStringAdapter.fromJson(reader).also { localMask = localMask and 256.inv() }
                9 -> targetType = nullableIntAdapter.fromJson(reader).also { localMask = localMask and 512.inv() }
                // Like auto_recharge, both camelCase date keys must be non-null when present.
                10 -> convertedAddedDate = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("convertedAddedDate", "convertedAddedDate", reader)).also { localMask = localMask and 1024.inv() }
                11 -> convertedExpireDated = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("convertedExpireDated", "convertedExpireDated", reader)).also { localMask = localMask and 2048.inv() }
            }
        }
        reader.endObject()
        // 0xfffff000 has bits 0 to 11 cleared, meaning all twelve keys were read in some order;
        // the non-null assertions below hold because the three non-null branches already rejected
        // null.
        if (localMask == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ActiveSub(
                autoRecharge = autoRecharge!!,
                createdTime = createdTime,
                dateAdded = dateAdded,
                expireTime = expireTime,
                id = id,
                price = price,
                productTitle = productTitle,
                purchaseType = purchaseType,
                serverTime = serverTime,
                targetType = targetType,
                convertedAddedDate = convertedAddedDate as String,
                convertedExpireDated = convertedExpireDated as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActiveSub> = this.constructorRef ?:
                ActiveSub::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the constructor's parameter order, then the mask, then null for the
            // DefaultConstructorMarker slot; autoRecharge is never null here because it starts as
            // false and its branch rejects null, which the primitive boolean slot requires.
            return localConstructor.newInstance(
                autoRecharge,
                createdTime,
                dateAdded,
                expireTime,
                id,
                price,
                productTitle,
                purchaseType,
                serverTime,
                targetType,
                convertedAddedDate,
                convertedExpireDated,
                localMask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActiveSub?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All twelve keys are written in options order; whether null-valued keys appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("auto_recharge")
        booleanAdapter.toJson(writer, value_.autoRecharge)
        writer.name("created_time")
        nullableStringAdapter.toJson(writer, value_.createdTime)
        writer.name("date_added")
        nullableStringAdapter.toJson(writer, value_.dateAdded)
        writer.name("expire_time")
        nullableStringAdapter.toJson(writer, value_.expireTime)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("product_title")
        nullableStringAdapter.toJson(writer, value_.productTitle)
        writer.name("purchase_type")
        nullableIntAdapter.toJson(writer, value_.purchaseType)
        writer.name("server_time")
        nullableStringAdapter.toJson(writer, value_.serverTime)
        writer.name("target_type")
        nullableIntAdapter.toJson(writer, value_.targetType)
        writer.name("convertedAddedDate")
        stringAdapter.toJson(writer, value_.convertedAddedDate)
        writer.name("convertedExpireDated")
        stringAdapter.toJson(writer, value_.convertedExpireDated)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of GeneratedJsonAdapter(ActiveSub): 21 plus 9 plus 1
     * characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ActiveSub").append(')') }
}
