/*
 * Maps RefreshTokenResponse to and from a JSON object with "access_token" and "refresh_token",
 * both non-null strings handled by one shared adapter. fromJson rejects an explicit null value but
 * tolerates a missing key. It tracks which keys arrived in a bit mask that picks either the plain
 * constructor or the default-filling reflective one.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<RefreshTokenResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): RefreshTokenResponse {
    var token: String? = null
    var refreshToken: String? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key with a null value fails here through Util.unexpectedNull, which names
          // both the property and the JSON key. A missing key never reaches this branch.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
              "access_token", reader)
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
              "refresh_token", reader)
          _mask0 = _mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys read, -1 and ~1 gives -2, and -2 and ~2 gives -4, so the casts below never
    // see null. With only access_token the mask stays -2 with bit 1 set, and the reflective path
    // gives refreshToken its default empty string.
    return if (_mask0 == -4) {
      RefreshTokenResponse(
        token as String,
        refreshToken as String
      )
    } else {
      val localConstructor: Constructor<RefreshTokenResponse> = this.constructorRef ?:
          RefreshTokenResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
        token,
        refreshToken,
        _mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefreshTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
