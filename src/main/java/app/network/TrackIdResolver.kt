package app.network

/**
 * Finds where a track stands in a list by its id (the track's version).
 */
interface TrackIdResolver {
    /** The track's index among the list's items, or -1 when it isn't there. */
    fun resolveTrackId(trackId: Long?): Int
}
