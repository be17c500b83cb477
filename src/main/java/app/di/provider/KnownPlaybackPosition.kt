package app.di.provider

/** A position in the track, in milliseconds. */
data class KnownPlaybackPosition(val positionMs: Long) : PlaybackPosition
