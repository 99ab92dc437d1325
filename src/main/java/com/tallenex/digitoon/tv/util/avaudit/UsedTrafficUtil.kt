package com.tallenex.digitoon.tv.util.avaudit

/**
 * Adds up the bytes of completed media loads.
 */
class UsedTrafficUtil {
    private var totalLoadedBytes = 0L

    fun addLoadedBytes(bytes: Long) {
        totalLoadedBytes += bytes
    }

    fun getTotalLoadedBytes(): Long = totalLoadedBytes

    fun reset() {
        totalLoadedBytes = 0
    }
}
