/*
 * Maps RefreshTokenRequest to and from a JSON object whose one key, "refresh_token", holds the
 * refreshToken property. fromJson notes in a bit mask whether the key appeared, then builds the
 * object directly or, if the key was missing, through a cached reflective constructor that applies
 * the Kotlin default.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refresh_token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  @Volatile
  private var constructorRef: Constructor<RefreshTokenRequest>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')') }

  override fun fromJson(reader: JsonReader): RefreshTokenRequest {
    var refreshToken: String? = null
    // All bits start set, and reading the key clears bit 0, so -1 becomes -2 even when the value
    // is JSON null.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (_mask0 == -2) {
      RefreshTokenRequest(
        refreshToken
      )
    } else {
      // When the key is absent, bit 0 stays set, which tells this constructor to use the default
      // for refreshToken. The lookup is kept in constructorRef after its first use.
      val localConstructor: Constructor<RefreshTokenRequest> = this.constructorRef ?:
          RefreshTokenRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
        refreshToken,
        _mask0,
        null
      )
    }
  }

  /**
   * The key is always written, and a null refreshToken is handed to the nullable string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: RefreshTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
