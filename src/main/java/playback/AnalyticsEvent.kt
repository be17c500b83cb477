package playback

/** A named event handed to the playback analytics tracker. */
data class AnalyticsEvent(val name: String)
