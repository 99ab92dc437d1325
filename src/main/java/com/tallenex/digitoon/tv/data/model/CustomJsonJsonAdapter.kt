/*
 * Converts CustomJson to and from JSON objects with Moshi. fromJson reads keys in any order
 * through delegate adapters and records in a bitmask which of the four keys appeared. If all four
 * appeared, it calls the primary constructor. Otherwise a cached reflective defaults constructor
 * fills the missing ones from the Kotlin defaults. toJson writes the four properties back under
 * their JSON names in a fixed order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomJson>() {
  /**
   * Option indices 0 to 3 select the when branches in fromJson, so reordering these names changes
   * which field each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("related_products", "url", "rotate",
      "custom_video")

  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
          "relatedProducts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rotate")

  private val nullableCustomVideoAdapter: JsonAdapter<CustomVideo?> =
      moshi.adapter(CustomVideo::class.java, emptySet(), "customVideo")

  /**
   * Cached after the first lookup and volatile so other threads see it; a race only repeats the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CustomJson>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("CustomJson").append(')')
  }

  override fun fromJson(reader: JsonReader): CustomJson {
    reader.beginObject()
    var relatedProducts: List<Product>? = null
    var url: String? = null
    // This 0 is a placeholder: when "rotate" is absent its mask bit stays set, and the defaults
    // constructor substitutes 1.
    var rotate: Int? = 0
    // Bits 0x1 to 0x8 mark parameters that still need their default, and each key read clears its
    // bit.
    var _mask0 = -1
    var customVideo: CustomVideo? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          relatedProducts = nullableListOfProductAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x1.inv()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x2.inv()
        }
        2 -> {
          // A JSON null for rotate is rejected because the property is a non-null Int.
          rotate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rotate", "rotate",
              reader)
          _mask0 = _mask0 and 0x4.inv()
        }
        3 -> {
          customVideo = nullableCustomVideoAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading only "url" gives -1 and ~0x2 = 0xfffffffd, which is not 0xfffffff0, so the
    // reflective path runs.
    if (_mask0 == 0xfffffff0.toInt()) {
      // All parameters are present: invoke the constructor directly.
      return CustomJson(
          relatedProducts = relatedProducts,
          url = url,
          rotate = rotate!!,
          customVideo = customVideo
      )
    }

    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CustomJson> = this.constructorRef ?:
    CustomJson::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        Int::class.java, CustomVideo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The mask tells the synthetic constructor which arguments to replace with defaults, and the
    // trailing null fills its marker parameter.
    return localConstructor.newInstance(
        relatedProducts,
        url,
        rotate,
        customVideo,
        _mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("related_products")
    nullableListOfProductAdapter.toJson(writer, value_.relatedProducts)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("rotate")
    intAdapter.toJson(writer, value_.rotate)
    writer.name("custom_video")
    nullableCustomVideoAdapter.toJson(writer, value_.customVideo)
    writer.endObject()
  }
}
