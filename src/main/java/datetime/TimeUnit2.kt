package datetime

import java.time.temporal.ChronoUnit

/** The precision times are taken at before they are compared. */
enum class TimeUnit2(internal val unit: ChronoUnit) {
    MILLISECONDS(ChronoUnit.MILLIS),
    SECONDS(ChronoUnit.SECONDS)
}
