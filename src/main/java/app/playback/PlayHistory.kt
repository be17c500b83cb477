package app.playback

/** Place without an item: play history. */
object PlayHistory : TrackPlace
