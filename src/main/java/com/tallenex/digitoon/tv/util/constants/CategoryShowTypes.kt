package com.tallenex.digitoon.tv.util.constants

/**
 * The server's show_type code of a category shown as home rows; any other code is shown as a grid.
 */
enum class CategoryShowTypes(val value: Int) {
    HOME(1)
}
