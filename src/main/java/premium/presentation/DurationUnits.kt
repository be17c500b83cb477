/*
 * Converts a millisecond duration to the chosen unit by dispatching to the truncating helpers in
 * TimeConversionsKt.
 */
package premium.presentation

class DurationUnits {

    enum class TimeUnit {
        MILLISECOND,
        SECOND,
        MINUTE,
        HOUR
    }

    companion object {

        /**
         * Integer division truncates, so 5999 ms as SECOND gives 5.
         */
        fun toUnit(timeLeft: Long, timeUnit: TimeUnit): Long =
            when (timeUnit) {
                TimeUnit.MILLISECOND -> timeLeft
                TimeUnit.SECOND -> millisToSeconds(timeLeft)
                TimeUnit.MINUTE -> millisToMinutes(timeLeft)
                TimeUnit.HOUR -> millisToHours(timeLeft)
            }

    }

}
