/*
 * Product holds one item decoded from JSON by a Moshi-generated adapter, and it can also be passed
 * through an Android Parcel by hand-written code. The type doubles as a network model and as a
 * payload for Android component arguments. writeToParcel walks every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Any change to one side must be
 * mirrored on the other, or every later field is read misaligned. The products list holds nested
 * Product values, so both directions recurse through the same layout. lastWatchedFileIndex finds
 * lastWatchedFile's position in files.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Product(
        var id: Int? = null,
        var name: String? = null,
        @Json(name = "name_english") var nameEnglish: String? = null,
        @Json(name = "product_type") var productType: Int? = 0,
        var price: Int? = null,
        @Json(name = "price_show") var priceShow: Int? = null,
        var avatar: Avatar? = null,
        @Json(name = "feature_avatar") var featureAvatar: Avatar? = null,
        var rank: Double? = null,
        @Json(name = "short_description") var shortDescription: String? = null,
        var description: String? = null,
        var promotionalContainers: List<PromotionalContainer>? = null,
        @Json(name = "is_purchased") var isPurchased: Boolean? = null,
        var files: List<File>? = null,
        @Json(name = "is_bookmarked") var isBookmarked: Boolean? = null,
        var sku: String? = null,
        @Json(name = "comments_summery") var commentsSummery: List<CommentsSummery>? = null,
        @Json(name = "total_view") var totalView: Int? = null,
        @Json(name = "custom_json") var customJson: CustomJson? = null,
        @Json(name = "price_unit") var priceUnit: String? = null,
        @Json(name = "last_watched_file") var lastWatchedFile: LastWatchedFile? = null,
        var products: List<Product>? = null,
        var isp: Isp? = null,
        @Json(name = "approved_age") val approvedAge: Int? = null,
        @Json(name = "producer_id") val producerId: Int? = null,
        @Json(name = "categories") var categories: List<Category>? = null,
        @Json(name = "root_categories") var rootCategories: List<Category>? = null,
) : Parcelable {

    // Returns the first index in files whose id equals lastWatchedFile's id. Returns -1 when files
    // or lastWatchedFile is null, files is empty, or it holds no match.
    val lastWatchedFileIndex: Int get() {
        // The two early returns cover the null cases, which lets the loop below use !! on both
        // properties.
        this.files ?: return -1
        this.lastWatchedFile ?: return -1
        if (this.files?.isEmpty() == true) {
            return -1
        }
        // The scan stops at the first match, so with file ids 5, 8, 8 and a lastWatchedFile id of
        // 8 the result is 1, not 2.
        val size = this.files!!.size
        for (i in 0 until size) {
            if (this.files!![i].id == this.lastWatchedFile!!.id) {
                return i
            }
        }
        return -1
    }

    // Each nullable number or boolean is written as a presence int, 0 when null, otherwise 1
    // followed by the value. Strings skip the flag because writeString already records null
    // itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(name)
        parcel.writeString(nameEnglish)
        if (productType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productType!!)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price!!)
        }
        if (priceShow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceShow!!)
        }
        // The nested object is written inline by calling its own writeToParcel rather than
        // writeParcelable, so no class name is stored. The reader must therefore call the matching
        // creator directly.
        if (avatar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avatar!!.writeToParcel(parcel, flags)
        }
        if (featureAvatar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            featureAvatar!!.writeToParcel(parcel, flags)
        }
        // rank is a Double, so its value goes through writeDouble and must be read back with
        // readDouble. Mixing int and double reads would shift every following field.
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rank!!)
        }
        parcel.writeString(shortDescription)
        parcel.writeString(description)

        // A list is written as the presence flag, then the element count, then each element in
        // order. An empty list becomes 1, 0 and stays distinct from null. For example, two
        // containers produce 1, 2, first container, second container.
        if (promotionalContainers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotionalContainers!!.size)
            for (promotionalContainer in promotionalContainers!!) {
                promotionalContainer.writeToParcel(parcel, flags)
            }
        }

        // A boolean becomes two ints: null writes 0, true writes 1 then 1, and false writes 1 then
        // 0.
        if (isPurchased == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPurchased!!) 1 else 0)
        }

        if (files == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(files!!.size)
            for (file in files!!) {
                file.writeToParcel(parcel, flags)
            }
        }

        if (isBookmarked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBookmarked!!) 1 else 0)
        }

        parcel.writeString(sku)

        if (commentsSummery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentsSummery!!.size)
            for (commentSummery in commentsSummery!!) {
                commentSummery.writeToParcel(parcel, flags)
            }
        }

        if (totalView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalView!!)
        }

        if (customJson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customJson!!.writeToParcel(parcel, flags)
        }

        parcel.writeString(priceUnit)

        if (lastWatchedFile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastWatchedFile!!.writeToParcel(parcel, flags)
        }

        // Each nested Product writes its complete layout here, including its own products list.
        // Deeply nested data therefore grows the parcel recursively.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products!!.size)
            for (product in products!!) {
                product.writeToParcel(parcel, flags)
            }
        }

        if (isp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            isp!!.writeToParcel(parcel, flags)
        }

        // approvedAge and producerId are read-only properties, so the null check smart-casts them
        // and no !! is needed.
        if (approvedAge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(approvedAge)
        }

        if (producerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(producerId)
        }

        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories!!.size)
            for (category in categories!!) {
                category.writeToParcel(parcel, flags)
            }
        }

        if (rootCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rootCategories!!.size)
            for (rootCategory in rootCategories!!) {
                rootCategory.writeToParcel(parcel, flags)
            }
        }

    }

    // Returning 0 reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                // Each read first consumes the presence int and then, only when it is non-zero,
                // the value. This mirrors the writer step for step.
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val name = parcel.readString()
                val nameEnglish = parcel.readString()
                val productType = if (parcel.readInt() == 0) null else parcel.readInt()
                val price = if (parcel.readInt() == 0) null else parcel.readInt()
                val priceShow = if (parcel.readInt() == 0) null else parcel.readInt()
                // Avatar and featureAvatar are rebuilt through Avatar.CREATOR directly, matching
                // the inline writes.
                val avatar = if (parcel.readInt() == 0) null else Avatar.CREATOR.createFromParcel(parcel)
                val featureAvatar = if (parcel.readInt() == 0) null else Avatar.CREATOR.createFromParcel(parcel)
                val rank = if (parcel.readInt() == 0) null else parcel.readDouble()
                val shortDescription = parcel.readString()
                val description = parcel.readString()
                // The list is presized to the stored count and then filled by calling the element
                // creator that many times. A stored flag of 0 leaves it null.
                var promotionalContainers: ArrayList<PromotionalContainer>?
                if (parcel.readInt() == 0) {
                    promotionalContainers = null
                } else {
                    val size = parcel.readInt()
                    promotionalContainers = ArrayList(size)
                    repeat(size) {
                        // parcelableCreator obtains the Parcelable.Creator of the given type,
                        // standing in for a direct CREATOR reference.
                        promotionalContainers.add(parcelableCreator<PromotionalContainer>().createFromParcel(parcel))
                    }
                }
                // Any non-zero stored int decodes as true, so the 1 and 0 written by writeToParcel
                // map back to true and false.
                val isPurchased = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                var files: ArrayList<File>?
                if (parcel.readInt() == 0) {
                    files = null
                } else {
                    val size = parcel.readInt()
                    files = ArrayList(size)
                    repeat(size) {
                        files.add(File.CREATOR.createFromParcel(parcel))
                    }
                }
                val isBookmarked = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val sku = parcel.readString()
                var commentsSummery: ArrayList<CommentsSummery>?
                if (parcel.readInt() == 0) {
                    commentsSummery = null
                } else {
                    val size = parcel.readInt()
                    commentsSummery = ArrayList(size)
                    repeat(size) {
                        commentsSummery.add(parcelableCreator<CommentsSummery>().createFromParcel(parcel))
                    }
                }
                val totalView = if (parcel.readInt() == 0) null else parcel.readInt()
                // customJson uses the same single-object format as avatar, with the creator
                // obtained through parcelableCreator.
                val customJson = if (parcel.readInt() == 0) null else parcelableCreator<CustomJson>().createFromParcel(parcel)
                val priceUnit = parcel.readString()
                val lastWatchedFile = if (parcel.readInt() == 0) null else LastWatchedFile.CREATOR.createFromParcel(parcel)
                var products: ArrayList<Product>?
                if (parcel.readInt() == 0) {
                    products = null
                } else {
                    val size = parcel.readInt()
                    products = ArrayList(size)
                    repeat(size) {
                        // Nested products are rebuilt recursively through this same creator.
                        products.add(Product.CREATOR.createFromParcel(parcel))
                    }
                }
                val isp = if (parcel.readInt() == 0) null else Isp.CREATOR.createFromParcel(parcel)
                val approvedAge = if (parcel.readInt() == 0) null else parcel.readInt()
                val producerId = if (parcel.readInt() == 0) null else parcel.readInt()
                // This block tests the flag with != 0 instead of == 0, but the stored layout is
                // identical to the earlier lists.
                var categories: ArrayList<Category>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    categories = ArrayList<Category>(size)
                    repeat(size) {
                        categories.add(Category.CREATOR.createFromParcel(parcel))
                    }
                }
                var rootCategories: ArrayList<Category>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    rootCategories = ArrayList<Category>(size)
                    repeat(size) {
                        rootCategories.add(Category.CREATOR.createFromParcel(parcel))
                    }
                }
                // The constructor is called positionally, so this argument order must match the
                // primary constructor's parameter order. That is separate from the parcel order,
                // even though the two coincide here.
                return Product(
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
                        rootCategories
                )
            }

            // The array starts filled with nulls, as Parcelable.Creator expects for array
            // allocation.
            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }

}
