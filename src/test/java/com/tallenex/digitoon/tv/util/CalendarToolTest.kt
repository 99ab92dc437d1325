package com.tallenex.digitoon.tv.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The Persian dates of the subscriptions page: Gregorian days in the Solar Hijri calendar. */
class CalendarToolTest {

    private fun persian(date: String) = CalendarTool(date).let { activeSubsTime("از ", it.iranianDay, it.iranianMonthStr, it.iranianYear) }

    @Test
    fun knownDatesTurnIntoPersianDaysMonthsAndYears() {
        assertEquals("از  ۱ فروردین ۱۴۰۳", persian("2024-03-20"))
        assertEquals("از  ۱ مهر ۱۴۰۳", persian("2024-09-22"))
        assertEquals("از  ۳۰ اسفند ۱۴۰۳", persian("2025-03-20"))
        assertEquals("از  ۲۶ آذر ۱۴۰۴", persian("2025-12-17"))
    }
}
