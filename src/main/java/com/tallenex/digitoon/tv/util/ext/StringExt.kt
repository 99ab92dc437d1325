package com.tallenex.digitoon.tv.util.ext

/**
 * Replaces the Latin digits 0-9 with the Persian digits ۰-۹ and leaves every other character.
 */
fun String.convertToPersianNumbers(): String =
    map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")

fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

/**
 * Splits at the first delimiter: "a=b=c" gives ("a", "b=c"); without a delimiter the second part
 * is empty.
 */
fun String.toPair(delimiter: String): Pair<String, String> =
    substringBefore(delimiter) to substringAfter(delimiter, "")

/**
 * A length in seconds as h:mm:ss, or m:ss under an hour, in Persian digits.
 */
fun Long?.convertToStringTime(): String {
    val seconds = this ?: 0L
    val time = if (seconds >= 3600) {
        "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
    } else {
        "%d:%02d".format(seconds / 60, seconds % 60)
    }
    return time.convertToPersianNumbers()
}

/**
 * Milliseconds as mm:ss, rounded up to the next second, as a countdown shows them.
 */
fun Long.convertMillisToFormattedString(): String {
    val seconds = (this + 999) / 1000
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}
