package analytics

/**
 * The app's event tracker: debug/error lines from the logger, user actions and named events.
 * Events are grouped by a category (metric) and an action (event name).
 */
interface AnalyticsTracker {

    /** Records [action] under [category] with its string parameters. */
    fun track(action: String, category: String, params: Map<String, String>)

    /** Records a bare named event. */
    fun log(event: String)

    fun reportEvent(category: String, action: String)

    fun reportEventWithParameters(category: String, action: String, params: Map<String, String>)

    /** The id the tracker's log is kept under, which a support message quotes; null when it has none. */
    fun getLogIdentify(): String? = null

    /** Sends what the tracker holds now. */
    fun flush() {}
}
