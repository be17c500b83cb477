/*
 * Read-only view of the batching and send-interval settings, without the setters.
 */
package app.activity.prefs

interface UserActivitySettings {
    fun getBatchMaxSize(): Int
    fun getBatchMinSize(): Int
    fun getSendingFrequency(): Long
}
