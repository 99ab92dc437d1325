/*
 * Converts HumaPaymentToken to and from a JSON object keyed by "token", passing the value through
 * a nullable String adapter taken from the given Moshi. Reading keeps the last "token" value seen
 * and skips every other key. If the key is absent, the token stays null. Writing rejects a null
 * object.
 */
package com.tallenex.digitoon.tv.data.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HumaPaymentTokenJsonAdapter(moshi: Moshi) : JsonAdapter<HumaPaymentToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HumaPaymentToken").append(')') }

  public override fun fromJson(reader: JsonReader): HumaPaymentToken {
    var token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 for names outside options, so skipping both the name and its
          // value keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HumaPaymentToken(
        token = token
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HumaPaymentToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
