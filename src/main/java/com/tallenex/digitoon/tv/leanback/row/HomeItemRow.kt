/*
 * A leanback ListRow that also carries the HomeItem it was built from, so code handling the row
 * can read that item back.
 */
package com.tallenex.digitoon.tv.leanback.row

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

import com.tallenex.digitoon.tv.data.model.HomeItem

class HomeItemRow(
    header: HeaderItem,
    adapter: ObjectAdapter,
    val homeItem: HomeItem
) : ListRow(header, adapter)
