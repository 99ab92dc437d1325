package com.tallenex.digitoon.tv.util.avaudit

import android.os.SystemClock

/**
 * Adds up the time between resumeTimer and pauseTimer calls, e.g. the time a video really played.
 */
class TimerUtil {
    private var totalMillis = 0L
    private var startedAt = -1L

    fun resumeTimer() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun pauseTimer() {
        if (startedAt >= 0) {
            totalMillis += SystemClock.elapsedRealtime() - startedAt
            startedAt = -1
        }
    }

    /**
     * Stops a running timer and gives the whole time in seconds; the total stays until reset.
     */
    fun stopTimerAndReturnDurationInSecond(): Long {
        pauseTimer()
        return totalMillis / 1000
    }

    fun reset() {
        totalMillis = 0
        startedAt = -1
    }
}
