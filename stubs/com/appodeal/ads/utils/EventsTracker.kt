// Stand-in for Appodeal's ad event counter: counts per event type and ad type.
package com.appodeal.ads.utils

import com.appodeal.ads.modules.common.internal.adtype.AdType

class EventsTracker private constructor() {
    enum class EventType { Impression }

    private val counts = HashMap<Pair<EventType, AdType>, Int>()

    /** The number of events of this type over the given ad types. */
    @Synchronized
    fun getEventCount(type: EventType, vararg adTypes: AdType): Int =
        adTypes.sumOf { counts[type to it] ?: 0 }

    companion object {
        private val instance = EventsTracker()

        @JvmStatic
        fun get(): EventsTracker = instance
    }
}
