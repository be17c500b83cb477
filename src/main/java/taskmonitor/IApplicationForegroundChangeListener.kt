package taskmonitor

/**
 * Told when the app comes back to the foreground.
 */
interface IApplicationForegroundChangeListener {
    fun onForeground()
}
