/*
 * Converts CustomLink to and from JSON objects with Moshi, mapping the "link_type" key to
 * controllerType. fromJson reads the six keys in any order and clears one mask bit per key seen.
 * If all six appeared, it calls the primary constructor. Otherwise a cached reflective defaults
 * constructor fills the absent ones from their defaults, which are all null. toJson writes the six
 * properties back in a fixed order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomLink>() {
  /**
   * Indices 0 to 5 of these names select the when branches below, so their order must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "link", "message", "link_type",
      "provider")

  /**
   * The boxed Integer type lets a JSON null read as null instead of failing, and this one adapter
   * serves both id and link_type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by name, link, message and provider.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<CustomLink>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("CustomLink").append(')')
  }

  override fun fromJson(reader: JsonReader): CustomLink {
    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    var link: String? = null
    var message: String? = null
    var controllerType: Int? = null
    var provider: String? = null
    // Bits 0x1 through 0x20 follow constructor parameter order, and a key that appears clears its
    // bit even when its value is null.
    var _mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x2.inv()
        }
        2 -> {
          link = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x4.inv()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x8.inv()
        }
        4 -> {
          controllerType = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x10.inv()
        }
        5 -> {
          provider = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xffffffc0 only when all six low bits are cleared. With "message" missing the
    // mask is 0xffffffc8, so the reflective path runs, even though that default is also null.
    if (_mask0 == 0xffffffc0.toInt()) {
      // All parameters are present: invoke the constructor directly.
      return CustomLink(
          id = id,
          name = name,
          link = link,
          message = message,
          controllerType = controllerType,
          provider = provider
      )
    }

    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CustomLink> = this.constructorRef ?:
    CustomLink::class.java.getDeclaredConstructor(Integer::class.java, String::class.java,
        String::class.java, String::class.java, Integer::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The Integer parameters in the lookup match the nullable Int properties, and the mask and
    // null marker follow the six values.
    return localConstructor.newInstance(
        id,
        name,
        link,
        message,
        controllerType,
        provider,
        _mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("link_type")
    nullableIntAdapter.toJson(writer, value_.controllerType)
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value_.provider)
    writer.endObject()
  }
}
