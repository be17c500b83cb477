package datetime

/** How much time lies between two moments. */
object TimeDifference {
    /**
     * Whole [durationUnit]s from [startTime] to [endTime], both taken at the precision of
     * [timeUnit]; negative when the start is later.
     */
    fun between(startTime: DateTime, endTime: DateTime, durationUnit: DurationUnit, timeUnit: TimeUnit2): Long =
        durationUnit.unit.between(
            startTime.instant.truncatedTo(timeUnit.unit),
            endTime.instant.truncatedTo(timeUnit.unit)
        )
}
