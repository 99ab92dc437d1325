/*
 * Converts LastWatchedFile to and from JSON with Moshi, matching the id and watch_length keys by
 * their index in options. There is no defaults mask: both properties are nullable and have no
 * defaults, so a missing or null key yields null and the primary constructor is always called.
 * toJson writes both keys.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

@Suppress("DEPRECATION")
class LastWatchedFileJsonAdapter(moshi: Moshi) : JsonAdapter<LastWatchedFile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "watch_length")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "watchedLength")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LastWatchedFile").append(')') }

  override fun fromJson(reader: JsonReader): LastWatchedFile {
    var id: Int? = null
    var watchedLength: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the value read last replaces the earlier one.
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> watchedLength = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LastWatchedFile(
        id = id,
        watchedLength = watchedLength
    )
  }

  override fun toJson(writer: JsonWriter, value: LastWatchedFile?) {
    // Accepts only non-null values; a null throws a NullPointerException before anything is
    // written.
    val value_ = Objects.requireNonNull(value,
        "value_ was null! Wrap in .nullSafe() to write nullable values.") as LastWatchedFile
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("watch_length")
    nullableLongAdapter.toJson(writer, value_.watchedLength)
    writer.endObject()
  }
}
