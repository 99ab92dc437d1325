/*
 * Converts Child to and from JSON field by field through Moshi. fromJson reads the object once,
 * storing each recognised value and clearing one bit of a presence mask per key. It then calls the
 * primary constructor when all eight keys were seen. Otherwise it calls the Kotlin defaults
 * constructor by reflection, so missing keys get Child's own defaults. That constructor is looked
 * up once and cached, and toJson writes the same eight keys in a fixed order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChildJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Child>() {
    /**
     * The index order here is what selectName returns and must match the when branches in
     * fromJson, where index n clears bit 1 shl n.
     */
    private val options = JsonReader.Options.of("avatar", "date_of_birth", "gender", "id",
        "is_active", "limit_age_id", "nickname", "isSelected")

    /**
     * One nullable String adapter is shared by avatar, dateOfBirth, gender and nickname.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Uses the boxed Boolean type so that a JSON null for is_active is accepted, while isSelected
     * below uses the primitive adapter and turns a null into an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isActive")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "isSelected")

    /**
     * Caches the reflective constructor; volatile makes a value stored by one thread visible to
     * others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Child>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Child").append(')')
    }

    override fun fromJson(reader: JsonReader): Child {
        var avatar: String? = null
        var dateOfBirth: String? = null
        var gender: String? = null
        var id: Int? = 0
        var isActive: Boolean? = null
        var limitAgeId: Int? = 0
        var nickname: String? = null
        var isSelected: Boolean? = false
        // mask0 starts with every bit set; bit n stands for the nth constructor parameter, and a
        // set bit tells the defaults constructor to use Child's default. For example, JSON with
        // only id and nickname leaves the low byte at 255 - 8 - 64 = 183, so limitAgeId becomes -1
        // rather than the local placeholder 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field becomes null
                    // instead of the empty-string default.
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // A JSON null for id raises Moshi's unexpected-null error, which names both
                    // the property and the JSON key.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    limitAgeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitAgeId",
                            "limit_age_id", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                            "isSelected", reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // The low eight bits are zero only when every key was read, so the non-null locals hold
        // parsed values and the !! assertions cannot fail.
        return if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Child(
                avatar = avatar,
                dateOfBirth = dateOfBirth,
                gender = gender,
                id = id!!,
                isActive = isActive,
                limitAgeId = limitAgeId!!,
                nickname = nickname,
                isSelected = isSelected!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Child> = this.constructorRef ?: Child::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The arguments follow the synthetic constructor's layout: the eight properties, then
            // mask0 marking which defaults to apply, then null for the marker parameter.
            localConstructor.newInstance(
                avatar,
                dateOfBirth,
                gender,
                id,
                isActive,
                limitAgeId,
                nickname,
                isSelected,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Child?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order with the same names fromJson reads, so the output
        // parses back to an equal Child. Whether null fields appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("date_of_birth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_active")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("limit_age_id")
        intAdapter.toJson(writer, value_.limitAgeId)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
