/*
 * Converts Product objects to and from JSON objects with Moshi, mapping keys such as name_english
 * onto the Kotlin properties. Reading walks the object once and hands each known key's value to a
 * delegate adapter created in the constructor. For each key it sees, it clears one bit of a mask.
 * When all 27 keys were seen it calls the primary constructor; otherwise it looks up Product's
 * defaults constructor by reflection once, caches it in constructorRef, and passes the mask so
 * absent properties take their declared defaults. Writing emits every key with the same spelling
 * that reading expects.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each delegate adapter is fetched from the given Moshi once, at construction, so fromJson and
 * toJson do no adapter lookups per call; properties of the same type share one delegate.
 */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {

    /**
     * selectName returns a key's index in this list, so each name's position fixes both its when
     * branch and the mask bit it clears; inserting, removing or reordering an entry without
     * changing fromJson shifts every later mapping. Matching is on exact text, so
     * promotionalContainers must arrive in camelCase while the other keys arrive as spelled here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "name_english", "product_type", "price", "price_show", "avatar", "feature_avatar",
      "rank", "short_description", "description", "promotionalContainers", "is_purchased",
      "files", "is_bookmarked", "sku", "comments_summery", "total_view", "custom_json",
      "price_unit", "last_watched_file", "products", "isp", "approved_age", "producer_id",
      "categories", "root_categories")

    /**
     * Shared by id, product_type, price, price_show, total_view, approved_age and producer_id; the
     * boxed Int type lets a JSON null read back as Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

    /**
     * Shared by all six string properties: name, name_english, short_description, description, sku
     * and price_unit.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

    /**
     * Used for both avatar and feature_avatar.
     */
    private val nullableAvatarAdapter: JsonAdapter<Avatar?> = moshi.adapter(Avatar::class.java,
      emptySet(), "avatar")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "rank")

    private val nullableListOfPromotionalContainerAdapter:
        JsonAdapter<List<PromotionalContainer>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        PromotionalContainer::class.java), emptySet(), "promotionalContainers")

    /**
     * Shared by is_purchased and is_bookmarked; the boxed type lets JSON null read as null instead
     * of false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPurchased")

    private val nullableListOfFileAdapter: JsonAdapter<List<File>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        File::class.java), emptySet(), "files")

    private val nullableListOfCommentsSummeryAdapter:
        JsonAdapter<List<CommentsSummery>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CommentsSummery::class.java), emptySet(), "commentsSummery")

    private val nullableCustomJsonAdapter: JsonAdapter<CustomJson?> = moshi.adapter(CustomJson::class.java,
      emptySet(), "customJson")

    private val nullableLastWatchedFileAdapter: JsonAdapter<LastWatchedFile?> = moshi.adapter(LastWatchedFile::class.java,
      emptySet(), "lastWatchedFile")

    /**
     * Reads the nested products array, each element again a Product, so products nest to whatever
     * depth the JSON has.
     */
    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Product::class.java), emptySet(), "products")

    private val nullableIspAdapter: JsonAdapter<Isp?> = moshi.adapter(Isp::class.java, emptySet(), "isp")

    /**
     * Shared by categories and root_categories.
     */
    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Category::class.java), emptySet(), "categories")

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * 29 is the exact length of GeneratedJsonAdapter(Product), so the builder never has to grow.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }

    /**
     * Reads one JSON object; the reader must be positioned at its opening brace. Each local stays
     * null until its key is read, so null here means either absent or explicitly null, and only
     * mask0 tells the two apart.
     */
    override fun fromJson(reader: JsonReader): Product {
        var id: Int? = null
        var name: String? = null
        var nameEnglish: String? = null
        var productType: Int? = null
        var price: Int? = null
        var priceShow: Int? = null
        var avatar: Avatar? = null
        var featureAvatar: Avatar? = null
        var rank: Double? = null
        var shortDescription: String? = null
        var description: String? = null
        var promotionalContainers: List<PromotionalContainer>? = null
        var isPurchased: Boolean? = null
        var files: List<File>? = null
        var isBookmarked: Boolean? = null
        var sku: String? = null
        var commentsSummery: List<CommentsSummery>? = null
        var totalView: Int? = null
        var customJson: CustomJson? = null
        var priceUnit: String? = null
        var lastWatchedFile: LastWatchedFile? = null
        var products: List<Product>? = null
        var isp: Isp? = null
        var approvedAge: Int? = null
        var producerId: Int? = null
        var categories: List<Category>? = null
        var rootCategories: List<Category>? = null
        // All 32 bits start set; bit n is cleared when the key at options index n is read, so a
        // set bit among bits 0 to 26 marks a property the JSON left out. For example, an object
        // holding only id and name ends with mask0 = 0xFFFFFFFC, bits 2 to 26 still set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the JSON is read again, and its later value replaces the earlier
            // one; its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside options is dropped together with its whole value, including
                    // nested objects or arrays, so extra fields in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with value null still clears its bit, so Product receives an
                    // explicit null rather than its default for that property.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    nameEnglish = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    productType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    priceShow = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    avatar = nullableAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    featureAvatar = nullableAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    rank = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    shortDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    promotionalContainers =
                        nullableListOfPromotionalContainerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    isPurchased = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    files = nullableListOfFileAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    isBookmarked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    commentsSummery = nullableListOfCommentsSummeryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    totalView = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    customJson = nullableCustomJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    priceUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    lastWatchedFile = nullableLastWatchedFileAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    products = nullableListOfProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    isp = nullableIspAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    approvedAge = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    producerId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    categories = nullableListOfCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    rootCategories = nullableListOfCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
            }
        }
        // endObject consumes the closing brace so the reader can go on to a sibling value, as when
        // this adapter reads one element of a products list.
        reader.endObject()
        // 0xf8000000 has only bits 27 to 31 set, which is what remains of -1 after all 27 property
        // bits are cleared; any other value means at least one key was absent.
        if (mask0 == 0xf8000000.toInt()) {
            // Every property was present, so the constructor can be called directly.
            return Product(
                id = id,
                name = name,
                nameEnglish = nameEnglish,
                productType = productType,
                price = price,
                priceShow = priceShow,
                avatar = avatar,
                featureAvatar = featureAvatar,
                rank = rank,
                shortDescription = shortDescription,
                description = description,
                promotionalContainers = promotionalContainers,
                isPurchased = isPurchased,
                files = files,
                isBookmarked = isBookmarked,
                sku = sku,
                commentsSummery = commentsSummery,
                totalView = totalView,
                customJson = customJson,
                priceUnit = priceUnit,
                lastWatchedFile = lastWatchedFile,
                products = products,
                isp = isp,
                approvedAge = approvedAge,
                producerId = producerId,
                categories = categories,
                rootCategories = rootCategories
            )
        }
        // Some properties were missing; use the synthetic defaults constructor with the mask.
        var constructorRef = this.constructorRef
        // The lookup runs only while the cache is empty. The parameter list must match Product's
        // properties exactly in type and order, boxed because they accept null, then the primitive
        // int mask and the marker type; otherwise getDeclaredConstructor throws
        // NoSuchMethodException.
        if (constructorRef == null) {
            constructorRef = Product::class.java.getDeclaredConstructor(Integer::class.java,
                String::class.java, String::class.java, Integer::class.java, Integer::class.java,
                Integer::class.java, Avatar::class.java, Avatar::class.java,
                java.lang.Double::class.java, String::class.java, String::class.java, List::class.java,
                java.lang.Boolean::class.java, List::class.java, java.lang.Boolean::class.java,
                String::class.java, List::class.java, Integer::class.java, CustomJson::class.java,
                String::class.java, LastWatchedFile::class.java, List::class.java, Isp::class.java,
                Integer::class.java, Integer::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Stored after the lookup so later reads with missing keys skip the reflection.
            this.constructorRef = constructorRef
        }
        // Arguments follow the order of the parameter types. For each set bit in mask0, the null
        // passed in that slot is ignored and Product's default for that parameter is used instead.
        // Reflection wraps any exception thrown by Product's constructor in
        // InvocationTargetException.
        return constructorRef.newInstance(
            id,
            name,
            nameEnglish,
            productType,
            price,
            priceShow,
            avatar,
            featureAvatar,
            rank,
            shortDescription,
            description,
            promotionalContainers,
            isPurchased,
            files,
            isBookmarked,
            sku,
            commentsSummery,
            totalView,
            customJson,
            priceUnit,
            lastWatchedFile,
            products,
            isp,
            approvedAge,
            producerId,
            categories,
            rootCategories,
            mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    /**
     * Writes a non-null Product as one JSON object and rejects a null Product instead of writing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written with the key spelling from options, so reading this output
        // back selects the same branches. For a null property, whether its key appears depends on
        // the writer's serializeNulls setting. A key left out reads back as the property's default
        // rather than null.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("name_english")
        nullableStringAdapter.toJson(writer, value_.nameEnglish)
        writer.name("product_type")
        nullableIntAdapter.toJson(writer, value_.productType)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("price_show")
        nullableIntAdapter.toJson(writer, value_.priceShow)
        writer.name("avatar")
        nullableAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("feature_avatar")
        nullableAvatarAdapter.toJson(writer, value_.featureAvatar)
        writer.name("rank")
        nullableDoubleAdapter.toJson(writer, value_.rank)
        writer.name("short_description")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("promotionalContainers")
        nullableListOfPromotionalContainerAdapter.toJson(writer, value_.promotionalContainers)
        writer.name("is_purchased")
        nullableBooleanAdapter.toJson(writer, value_.isPurchased)
        writer.name("files")
        nullableListOfFileAdapter.toJson(writer, value_.files)
        writer.name("is_bookmarked")
        nullableBooleanAdapter.toJson(writer, value_.isBookmarked)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("comments_summery")
        nullableListOfCommentsSummeryAdapter.toJson(writer, value_.commentsSummery)
        writer.name("total_view")
        nullableIntAdapter.toJson(writer, value_.totalView)
        writer.name("custom_json")
        nullableCustomJsonAdapter.toJson(writer, value_.customJson)
        writer.name("price_unit")
        nullableStringAdapter.toJson(writer, value_.priceUnit)
        writer.name("last_watched_file")
        nullableLastWatchedFileAdapter.toJson(writer, value_.lastWatchedFile)
        writer.name("products")
        // Nested products are written through the same list delegate that reads them, so each
        // nested element gets the same treatment.
        nullableListOfProductAdapter.toJson(writer, value_.products)
        writer.name("isp")
        nullableIspAdapter.toJson(writer, value_.isp)
        writer.name("approved_age")
        nullableIntAdapter.toJson(writer, value_.approvedAge)
        writer.name("producer_id")
        nullableIntAdapter.toJson(writer, value_.producerId)
        writer.name("categories")
        nullableListOfCategoryAdapter.toJson(writer, value_.categories)
        writer.name("root_categories")
        nullableListOfCategoryAdapter.toJson(writer, value_.rootCategories)
        writer.endObject()
    }
}
