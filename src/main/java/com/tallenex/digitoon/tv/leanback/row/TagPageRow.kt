package com.tallenex.digitoon.tv.leanback.row

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.PageRow

/**
 * A header row of a browse screen whose page is built from its tag, e.g. the Category it shows.
 */
class TagPageRow(headerItem: HeaderItem) : PageRow(headerItem) {
    var tag: Any? = null
}
