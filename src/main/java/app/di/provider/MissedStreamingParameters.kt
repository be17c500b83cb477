package app.di.provider

import app.playback.TrackPlace

/**
 * The player's last state as AppPreferences keeps it across a restart, so that a play that was
 * never reported can be sent later: the track and artist ids, the time played (-4 when unset),
 * the position in the track in milliseconds (-2 when unset), whether the track was cached, and
 * where it was started from.
 */
data class MissedStreamingParameters(
    val trackId: Long,
    val artistId: Long,
    val totalPlayedTime: Long,
    val playingProgress: Long,
    val isCached: Boolean,
    val trackPlace: TrackPlace
)
