/*
 * CategoryJsonAdapter converts Category to and from JSON, passing each field to a per-type adapter
 * obtained from the Moshi instance. Reading matches keys against a fixed options table and records
 * in a bit mask which defaulted parameters appeared. It then calls either the primary constructor
 * or a cached reflective one that applies Kotlin defaults. Writing emits the keys in a fixed
 * order, and nested child lists go through the list adapter, which resolves Category back through
 * Moshi.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  /**
   * The order of this list sets the indexes that selectName returns in fromJson, and an unknown
   * key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "is_default",
      "is_visible",
      "avatar",
      "parent",
      "childs",
      "show_type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVisible")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "parentId")

  private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
          "childCategories")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "showType")

  /**
   * Volatile keeps the defaults-aware constructor cached after the first reflective lookup, so
   * later reads on any thread reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun toString(): String {
    return buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Category {
    // Cleared bits mark parameters that were read; set bits fall back to their defaults
    var mask0 = -1
    var id: Int = 0
    var title: String? = null
    var isDefault: Boolean = false
    var isVisible: Boolean? = null
    var avatar: String? = null
    var parentId: Long? = null
    var childCategories: List<Category>? = null
    var showType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its value, so extra fields in the JSON do not
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for id throws here rather than falling back to 0, and is_default
          // is handled the same way.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // title, is_visible, avatar and childs have no constructor defaults, so they have no
          // mask bit and stay null when absent.
          title = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
              "is_default", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          isVisible = nullableBooleanAdapter.fromJson(reader)
        }
        4 -> {
          avatar = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          parentId = nullableLongAdapter.fromJson(reader)
          // An explicit null still clears this bit, so the value read is passed on instead of the
          // constructor default.
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          childCategories = nullableListOfCategoryAdapter.fromJson(reader)
        }
        7 -> {
          showType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // Bits 0, 2, 5 and 7 (1, 4, 0x20 and 0x80) add up to 165, and clearing them from -1 gives
    // -166. That value means every defaulted field was present, so the ordinary constructor can be
    // called.
    return if (mask0 == -166) {
      Category(id = id, title = title, isDefault = isDefault, isVisible = isVisible, avatar =
      avatar, parentId = parentId, childCategories = childCategories,
          showType = showType)
    } else {
      // Otherwise the synthetic constructor takes the values plus the int mask and a marker, and
      // substitutes defaults where bits are still set; for example, a missing id becomes 0.
      val localConstructor: Constructor<Category> = this.constructorRef ?:
          Category::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, String::class.java,
          Long::class.javaObjectType, List::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(id, title, isDefault, isVisible, avatar, parentId,
              childCategories, showType, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys follow the options-table order, and null values pass through their nullable adapters,
    // so the writer's own settings decide how nulls appear.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("is_default")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("is_visible")
    nullableBooleanAdapter.toJson(writer, value_.isVisible)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("parent")
    nullableLongAdapter.toJson(writer, value_.parentId)
    writer.name("childs")
    nullableListOfCategoryAdapter.toJson(writer, value_.childCategories)
    writer.name("show_type")
    nullableIntAdapter.toJson(writer, value_.showType)
    writer.endObject()
  }
}
