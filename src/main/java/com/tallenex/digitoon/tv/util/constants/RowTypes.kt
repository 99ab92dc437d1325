package com.tallenex.digitoon.tv.util.constants

import com.tallenex.digitoon.tv.data.model.HomeItemRowTypes

/**
 * The home row modes the app shows, with the server's row_mode codes.
 */
enum class RowTypes(val value: Int) {
    NORMAL_SINGLE(HomeItemRowTypes.NORMAL_SINGLE),
    NORMAL_LIST(HomeItemRowTypes.NORMAL_LIST),
    FEATURE_SINGLE(HomeItemRowTypes.FEATURE_SINGLE),
    FEATURE_LIST(HomeItemRowTypes.FEATURE_LIST)
}
