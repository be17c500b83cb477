package app.playback

/** Playback that the player went on with by itself (next track, repeat). */
object PlayerAutoSource : PlaybackSource
