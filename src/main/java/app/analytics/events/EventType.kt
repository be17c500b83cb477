/*
 * Maps raw event-name strings onto EventType by exact, case-sensitive match; "CUSTOM_APP_EVENTS"
 * yields CUSTOM, anything else unmatched yields OTHER.
 */
package app.analytics.events

enum class EventType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {
        fun fromRawValue(rawValue: String): EventType {
            return when (rawValue) {
                "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> CUSTOM
                else -> OTHER
            }
        }
    }
}
