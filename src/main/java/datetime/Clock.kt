package datetime

import java.time.Instant

/** The current moment. */
object Clock {
    fun now(): DateTime = DateTime(Instant.now())
}
