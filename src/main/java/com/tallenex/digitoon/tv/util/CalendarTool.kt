/*
 * Converts a Gregorian "yyyy-MM-dd" string to a Solar Hijri date once, in the constructor. It
 * turns the date into a day count, then splits that count into cycles of days to find the year,
 * month and day.
 */
package com.tallenex.digitoon.tv.util

/**
 * A Gregorian date given as "yyyy-MM-dd" in the Iranian (Solar Hijri) calendar, e.g. "2024-03-20"
 * is day 1 of Farvardin 1403.
 */
class CalendarTool(gregorianDate: String) {
    val iranianYear: Int
    private val iranianMonth: Int
    val iranianDay: Int
    val iranianMonthStr: String
        get() = MONTHS[iranianMonth - 1]

    init {
        val (gy, gm, gd) = gregorianDate.split("-").map { it.toInt() }
        val gy2 = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
            gd + DAYS_BEFORE_MONTH[gm - 1]
        // For 2024-03-20 the day count is 1094997. Ninety 12053-day blocks give 1375, and the
        // remaining 10227 is exactly seven 1461-day blocks, so the year is 1403 with 0 days left
        // over.
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        iranianYear = jy
        // Months 1-6 take 31 days and months 7-12 take 30. Day index 365 gives month 12 day 30,
        // which keeps the MONTHS index in range.
        if (days < 186) {
            iranianMonth = 1 + days / 31
            iranianDay = 1 + days % 31
        } else {
            iranianMonth = 7 + (days - 186) / 30
            iranianDay = 1 + (days - 186) % 30
        }
    }

    private companion object {
        val DAYS_BEFORE_MONTH = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        val MONTHS = listOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )
    }
}
