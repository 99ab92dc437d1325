/*
 * Names integer product-kind codes as compile-time constants reachable without any instance.
 */
package com.tallenex.digitoon.tv.data.model

class ProductType {
    companion object {
        const val MOVIE = 1
        const val MUSIC = 2
        const val COLLECTION = 3
        const val UGC = 7
    }
}
