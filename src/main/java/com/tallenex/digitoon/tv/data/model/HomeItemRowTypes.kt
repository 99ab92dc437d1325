/*
 * Gives names to Int codes for kinds of home-screen row, with 0, -1 and -2 set aside for other,
 * undefined and category.
 */
package com.tallenex.digitoon.tv.data.model

class HomeItemRowTypes {
    companion object {
        const val BANNER: Int = 1
        const val NORMAL_SINGLE: Int = 2
        const val NORMAL_LIST: Int = 3
        const val FEATURE_SINGLE: Int = 4
        const val FEATURE_LIST: Int = 5
        const val UGC_SINGLE: Int = 6
        const val GAME_ROW: Int = 7
        const val INTENT: Int = 8
        const val CATEGORY: Int = -2
        const val OTHER: Int = 0
        const val NOT_DEFINED: Int = -1
    }
}
