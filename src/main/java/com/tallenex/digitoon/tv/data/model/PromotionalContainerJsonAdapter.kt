/*
 * Converts PromotionalContainer to and from JSON objects that use the snake_case keys. Reading
 * walks the object key by key and sends each known key to a shared nullable adapter for its type.
 * It also records the keys it has seen in a bit mask. That mask decides between calling the
 * constructor directly and calling Kotlin's default-argument constructor by reflection. Writing
 * emits all twelve keys in a fixed order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionalContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionalContainer>() {

  /**
   * Key order sets the indices that selectName returns, so id is 0 and video_redirect is 11; the
   * fromJson branches and mask bits must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "video",
      "external_video", "external_frame", "img", "length", "video_path", "banner",
      "is_confirmed", "priority", "product", "video_redirect")

  /**
   * One adapter per value type, shared by every field of that type; id, priority and product all
   * use this one.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "video")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "length")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "banner")

  /**
   * Caches the reflective constructor lookup; Volatile makes a stored value visible across
   * threads, and a race only repeats an equivalent lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PromotionalContainer>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PromotionalContainer").append(')') }

  override fun fromJson(reader: JsonReader): PromotionalContainer? {
    var id: Int? = null
    var video: String? = null
    var externalVideo: String? = null
    var externalFrame: String? = null
    var img: String? = null
    var length: Long? = null
    var videoPath: String? = null
    var banner: Boolean? = null
    var isConfirmed: Boolean? = null
    var priority: Int? = null
    var product: Int? = null
    var videoRedirect: String? = null
    // Starts with every bit set. Reading key n clears bit 1 shl n, even when its value is JSON
    // null, so the mask records which keys were present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit is just cleared again.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          video = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          externalVideo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          externalFrame = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          img = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          length = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          videoPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          banner = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          isConfirmed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          priority = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
        10 -> {
          product = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1024.inv())
        }
        11 -> {
          videoRedirect = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2048.inv())
        }
        -1 -> {
          // Unknown keys (index -1) are consumed and dropped so the reader stays on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means all twelve low bits are cleared, so every key appeared. With only id and img
    // present, the mask is 0xffffffee and the reflective branch runs instead.
    if (mask0 == 0xfffff000.toInt()) {
      return PromotionalContainer(
        id = id,
        video = video,
        externalVideo = externalVideo,
        externalFrame = externalFrame,
        img = img,
        length = length,
        videoPath = videoPath,
        banner = banner,
        isConfirmed = isConfirmed,
        priority = priority,
        product = product,
        videoRedirect = videoRedirect
      )
    } else {
      // Kotlin's default-argument constructor takes the twelve values plus the int mask and a
      // marker. It is looked up once and then reused.
      val localConstructor: Constructor<PromotionalContainer> = this.constructorRef ?:
          PromotionalContainer::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Each set bit tells the constructor to use the property's default, null, for that argument;
      // the final null fills the marker slot.
      return localConstructor.newInstance(
          id,
          video,
          externalVideo,
          externalFrame,
          img,
          length,
          videoPath,
          banner,
          isConfirmed,
          priority,
          product,
          videoRedirect,
          mask0,
          null
      )
    }
  }

  /**
   * A null object is rejected outright; otherwise all twelve keys are written in declaration order
   * through the same adapters used for reading.
   */
  override fun toJson(writer: JsonWriter, value_: PromotionalContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("video")
    nullableStringAdapter.toJson(writer, value_.video)
    writer.name("external_video")
    nullableStringAdapter.toJson(writer, value_.externalVideo)
    writer.name("external_frame")
    nullableStringAdapter.toJson(writer, value_.externalFrame)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.name("length")
    nullableLongAdapter.toJson(writer, value_.length)
    writer.name("video_path")
    nullableStringAdapter.toJson(writer, value_.videoPath)
    writer.name("banner")
    nullableBooleanAdapter.toJson(writer, value_.banner)
    writer.name("is_confirmed")
    nullableBooleanAdapter.toJson(writer, value_.isConfirmed)
    writer.name("priority")
    nullableIntAdapter.toJson(writer, value_.priority)
    writer.name("product")
    nullableIntAdapter.toJson(writer, value_.product)
    writer.name("video_redirect")
    nullableStringAdapter.toJson(writer, value_.videoRedirect)
    writer.endObject()
  }
}
