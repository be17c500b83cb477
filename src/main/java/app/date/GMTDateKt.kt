/*
 * Builds GMTDate values from a Calendar in the GMT zone with the root locale, first moving it to
 * the given timestamp when one is passed.
 */
package app.date

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val gmtZone = TimeZone.getTimeZone("GMT")

fun GMTDate(timestamp: Long? = null): GMTDate {
    return Calendar.getInstance(gmtZone, Locale.ROOT).toGmtDate(timestamp)
}

fun Calendar.toGmtDate(timestamp: Long?): GMTDate {
    if (timestamp != null) {
        timeInMillis = timestamp
    }

    // This is added to the millis in the stored timestamp, and it is zero for the GMT calendar.
    val zoneOffset = get(Calendar.ZONE_OFFSET) + get(Calendar.DST_OFFSET)
    val seconds = get(Calendar.SECOND)
    val minutes = get(Calendar.MINUTE)
    val hours = get(Calendar.HOUR_OF_DAY)
    // Calendar numbers Sunday 1 through Saturday 7, so (d + 5) % 7 maps Monday (2) to 0 and Sunday
    // (1) to 6.
    val dayOfWeek = WeekDay.fromIndex((get(Calendar.DAY_OF_WEEK) + 5) % 7)
    val dayOfMonth = get(Calendar.DAY_OF_MONTH)
    val dayOfYear = get(Calendar.DAY_OF_YEAR)
    val month = Month.fromIndex(get(Calendar.MONTH))
    val year = get(Calendar.YEAR)

    return GMTDate(
        seconds,
        minutes,
        hours,
        dayOfWeek,
        dayOfMonth,
        dayOfYear,
        month,
        year,
        timeInMillis + zoneOffset
    )
}
