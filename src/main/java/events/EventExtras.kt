package events

import app.analytics4.EventParams

/**
 * Parameters sent along with an analytics event, added one name and value at a time.
 */
class EventExtras : EventParams() {

    fun add(name: String, value: String): EventExtras {
        putParam(name, value)
        return this
    }
}
