package datetime

import java.time.Instant

/**
 * A moment in time. Its text form (toString) is what parse reads back, so it can be stored in
 * preferences.
 */
class DateTime(internal val instant: Instant) {

    fun toMillis(): Long = instant.toEpochMilli()

    override fun toString(): String = instant.toString()

    companion object {
        /** Throws on a text that no DateTime wrote (an empty preference too). */
        fun parse(text: String): DateTime = DateTime(Instant.parse(text))

        fun fromMillis(millis: Long): DateTime = DateTime(Instant.ofEpochMilli(millis))
    }
}
