// Stand-in for Appodeal's manager of service events (Appodeal's core isn't served): it keeps the last events in memory and sends nothing.
package com.appodeal.ads.services.ua

import org.json.JSONArray

class ServicesEventManager {
    val eventStore = EventStore()

    class EventStore {
        private var events: JSONArray? = null

        fun save(events: JSONArray) {
            this.events = events
        }
    }
}
