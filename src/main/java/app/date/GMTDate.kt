/*
 * Holds a broken-down date and time with its timestamp, and ordering compares only the timestamp.
 */
package app.date

data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {

    companion object {
        private val EPOCH: GMTDate = GMTDate(0)
    }

    override fun compareTo(other: GMTDate): Int = timestamp.compareTo(other.timestamp)
}
