/*
 * Converts HomeItem to and from JSON using snake_case keys, through adapters for Int, String,
 * Banner and List<Product> that are fetched from Moshi once, when the adapter is built. fromJson
 * reads keys in any order into local variables and clears one bit of a mask for each key it sees.
 * When all keys appeared it calls the constructor directly; otherwise it calls the Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef, which fills
 * absent fields from their defaults. toJson writes all eleven keys in a fixed order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeItem>() {
    /**
     * selectName returns the index of the matched key in this list, so the order here must match
     * the branch numbers in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","title",
            "sub_title","position","module",
            "banner","row_type","products",
            "row_mode","url_data","row_number")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableBannerAdapter: JsonAdapter<Banner?> = moshi.adapter(Banner::class.java,
            emptySet(), "banner")

    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(), "products")

    /**
     * Set on first use without locking; concurrent callers may each look the constructor up, but
     * they store equivalent results, and volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<HomeItem>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HomeItem").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeItem {
        var id: Int? = null
        var title: String? = null
        var subTitle: String? = null
        var position: Int? = null
        var module: Int? = null
        var banner: Banner? = null
        var rowType: String? = null
        var products: List<Product>? = null
        var rowMode: Int? = null
        var urlData: String? = null
        var rowNumber: Int? = null
        // Bit n stays set while the nth key in options is unseen; all 32 bits start set and only
        // the low 11 are ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    module = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    banner = nullableBannerAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    rowType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    products = nullableListOfProductAdapter.fromJson(reader)
                    mask =  mask and 0xffffff7f.toInt()
                }
                8 -> {
                    rowMode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    urlData = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    rowNumber = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed so that the next loop pass starts
                    // at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly the low 11 bits cleared, meaning each of the eleven keys
        // appeared, even if its value was JSON null.
        if (mask == 0xfffff800.toInt()) {
            // All parameters present, we can instantiate directly
            return HomeItem(
                id = id,
                title = title,
                subTitle = subTitle,
                position = position,
                module = module,
                banner = banner,
                rowType = rowType,
                products = products,
                rowMode = rowMode,
                urlData = urlData,
                rowNumber = rowNumber
            )
        }

        // The trailing Int and marker parameters are the ones Kotlin adds to a constructor with
        // default arguments; a set bit in that Int makes it use the parameter's default instead of
        // the value passed.
        val localConstructorRef: Constructor<HomeItem> = this.constructorRef ?:
            HomeItem::class.java.getDeclaredConstructor(
                java.lang.Integer::class.java,  // id cant be int
              String::class.java,
              String::class.java,
              java.lang.Integer::class.java,
              java.lang.Integer::class.java,
              Banner::class.java,
              String::class.java,
              List::class.java,
              java.lang.Integer::class.java,
              String::class.java,
              java.lang.Integer::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // For example, JSON holding only id and title clears bits 0 and 1, giving 0xfffffffc, so
        // the other nine parameters take their defaults, which are all null.
        return localConstructorRef.newInstance(
            id,
            title,
            subTitle,
            position,
            module,
            banner,
            rowType,
            products,
            rowMode,
            urlData,
            rowNumber,
            mask,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value: HomeItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is passed to the writer in the same fixed order, with null fields going
        // through the same nullable adapter used for reading.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("sub_title")
        nullableStringAdapter.toJson(writer, value.subTitle)

        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)

        writer.name("module")
        nullableIntAdapter.toJson(writer, value.module)

        writer.name("banner")
        nullableBannerAdapter.toJson(writer, value.banner)

        writer.name("row_type")
        nullableStringAdapter.toJson(writer, value.rowType)

        writer.name("products")
        nullableListOfProductAdapter.toJson(writer, value.products)

        writer.name("row_mode")
        nullableIntAdapter.toJson(writer, value.rowMode)

        writer.name("url_data")
        nullableStringAdapter.toJson(writer, value.urlData)

        writer.name("row_number")
        nullableIntAdapter.toJson(writer, value.rowNumber)

        writer.endObject()
    }
}
