/*
 * Builds a named event with a count, default one, and tags; setters chain.
 */
package com.moloco.sdk.acm

class EventBuilder(val eventName: String) {
    var count: Int = 1
        private set
    val tags = mutableListOf<EventTag>()

    fun setCount(count: Int) = apply {
        require(count >= 0) { "Count cannot be negative" }
        this.count = count
    }

    fun addTag(key: String, value: String) = apply {
        // An eleventh tag, or a key or value longer than 50 chars, is silently dropped.
        if (tags.size < 10 && key.length <= 50 && value.length <= 50) {
            tags.add(EventTag(key, value))
        }
    }

    companion object
}
