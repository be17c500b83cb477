package app.playback

/** Playback started by the user. */
object UserSource : PlaybackSource
