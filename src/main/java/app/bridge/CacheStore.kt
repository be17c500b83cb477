package app.bridge

/**
 * Backs up the user's library after a change: each user event schedules a backup.
 */
interface CacheStore {
    fun onUserEvent()

    /** [onUserEvent] under the name the playlist callers use after they change a playlist. */
    fun backup() = onUserEvent()
}
