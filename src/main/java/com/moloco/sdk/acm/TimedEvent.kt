package com.moloco.sdk.acm

import com.moloco.sdk.acm.services.Stopwatch
import com.moloco.sdk.acm.services.TimeProviderImpl

/**
 * Represents a timed event with a name and timing functionality.
 *
 * @property eventName The name of the event.
 * @property stopwatch The timer associated with this event.
 */
class TimedEvent private constructor(
    val eventName: String,
    private val stopwatch: Stopwatch

) {
    var startTime: Long = 0
        private set
    val tags = mutableListOf<EventTag>()

    fun stop() {
        stopwatch.stop()
    }

    fun start() {
        // In case a custom start time was set for the event, do not override it.
        if (startTime == 0L) startTime = stopwatch.start()
    }

    /**
     * Over-limit tags are ignored: at most 10, keys and values up to 50 characters.
     */
    fun addTag(key: String, value: String) = apply {
        if (tags.size < 10 && key.length <= 50 && value.length <= 50) {
            tags.add(EventTag(key, value))
        }
    }

    /**
     * A nonzero start time set here survives start(), since start() only reads the stopwatch while
     * startTime is 0.
     */
    fun setStartTime(time: Long) = apply {
        require(time >= 0) { "Count cannot be negative" }
        this.startTime = time
    }

    companion object {
        fun create(eventName: String): TimedEvent {
            val stopwatch = Stopwatch(TimeProviderImpl())
            return TimedEvent(eventName, stopwatch)
        }
    }
}
