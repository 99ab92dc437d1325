/*
 * Reads and writes CommentsSummery as a JSON object with optional score and count keys. fromJson
 * clears a mask bit for each key it sees and builds the object directly when both keys appeared.
 * Otherwise it goes through the cached default-argument constructor, so absent keys take the class
 * defaults. toJson always writes both keys.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsSummeryJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsSummery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("score", "count")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<CommentsSummery>? = null

  /**
   * 37 is the exact result length: 21 prefix characters, 15 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CommentsSummery").append(')') }

  override fun fromJson(reader: JsonReader): CommentsSummery {
    reader.beginObject()
    var score: Int? = null
    var count: Int? = null
    // Each parameter with a default value clears its bit once it has been read
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          score = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so an explicit null is kept rather than
          // replaced by the default.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so only a body holding both keys skips reflection;
    // {"score": 3} leaves mask0 at -2, and count falls back to its default.
    if (mask0 == -4) {
      return CommentsSummery(
          score = score,
          count = count)
    }
    // The lookup runs once and is kept in constructorRef; the two Int? types, the Int mask and the
    // marker select Kotlin's default-argument constructor.
    val localConstructor: Constructor<CommentsSummery> = this.constructorRef ?:
        CommentsSummery::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
      this@CommentsSummeryJsonAdapter.constructorRef = this }
    return localConstructor.newInstance(
        /* score = */ score,
        /* count = */ count,
        /* mask = */ mask0,
        /* markerParam = */ null)
  }

  /**
   * Null input throws; wrap the adapter with nullSafe() to allow writing null.
   */
  override fun toJson(writer: JsonWriter, value_: CommentsSummery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    nullableIntAdapter.toJson(writer, value_.score)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
