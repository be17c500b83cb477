package datetime

import java.time.temporal.ChronoUnit

/** The unit a time difference is counted in. */
enum class DurationUnit(internal val unit: ChronoUnit) {
    MILLISECONDS(ChronoUnit.MILLIS),
    HOURS(ChronoUnit.HOURS),
    DAYS(ChronoUnit.DAYS)
}
