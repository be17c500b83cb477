package app.time

import kotlin.time.Duration

/**
 * Pairs a value with a Duration, and equality and hash use both fields. Destructuring yields only
 * the value, because only component1 is declared.
 */
internal class TimedValue<out T>(val value: T, val duration: Duration) {
    operator fun component1(): T = value

    override fun equals(other: Any?): Boolean =
        this === other || other is TimedValue<*> && value == other.value && duration == other.duration

    override fun hashCode(): Int =
        value.hashCode() * 31 + duration.hashCode()

    override fun toString(): String =
        "TimedValue(value=$value, duration=${duration.toString()})"
}
