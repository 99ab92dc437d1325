/*
 * Chooses a presenter by the item's class. One presenter per type is created on first use and
 * cached in an EnumMap, so every Category shares one presenter and every Product shares another.
 */
package com.tallenex.digitoon.tv.leanback.presenters

import android.content.Context
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.data.model.Product
import java.util.EnumMap

class CardPresenterSelector(private val mContext: Context) : PresenterSelector() {

    private var presenters: EnumMap<Types, Presenter>? = null

    override fun getPresenter(item: Any?): Presenter? {
        if (presenters == null) {
            // The map is created on the first call.
            presenters = EnumMap(Types::class.java)
        }

        var presenter: Presenter?
        val type: Types
        // Only Category and Product are handled; any other item, including null, throws.
        when {
            item is Category -> {
                type = Types.CATEGORY
                presenter = presenters?.get(Types.CATEGORY)
                if (presenter == null) {
                    presenter =
                        CategoryCardPresenter(mContext)
                }
            }

            item is Product -> {
                type = Types.PRODUCT
                presenter = presenters?.get(Types.PRODUCT)
                if (presenter == null) {
                    presenter =
                        ProductCardPresenter(mContext)
                }
            }

            else -> throw RuntimeException("The PresenterSelector not supported this file type")
        }

        // A cached presenter is put back unchanged, and a new one is stored for reuse.
        presenters?.put(type, presenter)

        return presenter
    }

    enum class Types {
        NOT_DEFINED, CATEGORY, PRODUCT
    }

}
