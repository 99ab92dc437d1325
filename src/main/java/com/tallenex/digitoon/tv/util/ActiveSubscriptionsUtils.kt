/*
 * Prefixes a space-joined day, month and year; only the date goes through convertToPersianNumbers.
 */
package com.tallenex.digitoon.tv.util

import com.tallenex.digitoon.tv.util.ext.convertToPersianNumbers

fun activeSubsTime(pre: String, day: Int, month: String, year: Int) =
    "$pre ${"$day $month $year".convertToPersianNumbers()}"
