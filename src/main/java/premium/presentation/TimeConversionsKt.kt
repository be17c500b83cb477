/*
 * Converts milliseconds to seconds, minutes or hours, truncating at each chained step.
 */
package premium.presentation

/**
 * For example, 7,199,999 ms gives 7199 s, then 119 min, then 1 hour.
 */
fun millisToHours(millis: Long) = millis.hours()

fun millisToMinutes(millis: Long) = millis.minutes()

fun millisToSeconds(millis: Long) = millis.seconds()

private fun Long.hours() = this.minutes() / 60

private fun Long.minutes() = this.seconds() / 60

private fun Long.seconds() = this / 1000
