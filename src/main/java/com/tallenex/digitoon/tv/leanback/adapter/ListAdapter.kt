/*
 * Backs a Leanback row with a mutable list of items. Each mutating method changes the list first
 * and then sends the matching range notification, so attached views re-read the updated list.
 * setItems replaces the whole list: it diffs old against new using two caller-supplied
 * comparators, swaps the contents, and replays the diff as insert, remove, move and change
 * notifications. Equality and hash depend only on the held items.
 */
package com.tallenex.digitoon.tv.leanback.adapter

import android.util.Log
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.Collections

class ListAdapter<T>(presenter: Presenter) : ObjectAdapter(presenter) {
    /**
     * Public and mutable: changes made directly through it send no notification.
     */
    val mItems: MutableList<T> = ArrayList()
    /**
     * Created lazily by unmodifiableList and then reused for every later call.
     */
    private var mUnmodifiableItems: List<T>? = null

    /**
     * Gates the Log.e calls in setItems.
     */
    private var DEBUG = false
    private val TAG = "ListAdapter"


    override fun size(): Int {
        return mItems.size
    }

    override fun get(position: Int): T {
        return mItems[position]
    }

    fun indexOf(item: T): Int {
        return mItems.indexOf(item)
    }

    fun add(item: T) {
        add(mItems.size, item)
    }

    fun add(index: Int, item: T) {
        mItems.add(index, item)
        notifyItemRangeInserted(index, 1)
    }

    fun addAll(index: Int, items: Collection<T>) {
        val itemsSize = items.size
        // An empty collection returns early, so no zero-length notification is sent.
        if (itemsSize == 0) {
            return
        }
        mItems.addAll(index, items)
        notifyItemRangeInserted(index, itemsSize)
    }

    fun remove(item: T): Boolean {
        // Matches by equals and removes only the first occurrence; the result tells whether
        // anything was removed.
        val index: Int = mItems.indexOf(item)
        if (index >= 0) {
            mItems.removeAt(index)
            notifyItemRangeRemoved(index, 1)
        }
        return index >= 0
    }

    fun replace(position: Int, item: T) {
        mItems[position] = item
        notifyItemRangeChanged(position, 1)
    }

    fun removeItems(position: Int, count: Int): Int {
        var count = count
        // Clamps to the items left from position: with 5 items, position 3 and count 10, only 2
        // are removed; a position past the end gives a negative count and returns 0.
        count = count.coerceAtMost(mItems.size - position)
        if (count <= 0) {
            return 0
        }
        for (i in 0 until count) {
            // Each removal shifts later items left, so the same index is removed every time.
            mItems.removeAt(position)
        }
        notifyItemRangeRemoved(position, count)
        return count
    }

    fun clear() {
        // The size is read before clearing because the notification needs the old count.
        val itemCount: Int = mItems.size
        if (itemCount == 0) {
            return
        }
        mItems.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    /**
     * The returned list is a read-only view of mItems, so it reflects later changes.
     */
    fun <E : T> unmodifiableList(): List<T> {
        if (mUnmodifiableItems == null) {
            mUnmodifiableItems = Collections.unmodifiableList(mItems)
        }
        return mUnmodifiableItems as List<T>
    }

    fun setItems(
        itemList: List<T>, sameItemComparator: Comparator<T>,
        sameContentComparator: Comparator<T>
    ) {
        if (DEBUG) Log.e(TAG, "new items: $itemList")
        if (DEBUG) Log.e(TAG, "old items: $mItems")
        // The diff runs before mItems is replaced because its callbacks read mItems as the old
        // list.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return mItems.size
            }

            override fun getNewListSize(): Int {
                return itemList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return sameItemComparator.compare(mItems[oldItemPosition], itemList[newItemPosition]) == 0
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return sameContentComparator.compare(
                    mItems[oldItemPosition], itemList[newItemPosition]
                ) == 0
            }
        })

        // The new contents are in place before dispatch, so observers querying positions during
        // the notifications see the new list.
        mItems.clear()
        mItems.addAll(itemList)

        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                if (DEBUG) Log.e(TAG, "onInserted: ")
                notifyItemRangeInserted(position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                if (DEBUG) Log.e(TAG, "onRemoed: ")
                notifyItemRangeRemoved(position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                if (DEBUG) Log.e(TAG, "onMoved: ")
                notifyItemMoved(fromPosition, toPosition)

            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                if (DEBUG) Log.e(TAG, "onChanged: ")
                // The diff payload is dropped; only the changed range is passed on.
                notifyItemRangeChanged(position, count)
            }
        })
    }

    override fun isImmediateNotifySupported(): Boolean {
        return true
    }

    /**
     * The presenter is not compared, only the class and the item lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ListAdapter<*>
        return mItems == that.mItems
    }

    override fun hashCode(): Int {
        return mItems.hashCode()
    }
}
