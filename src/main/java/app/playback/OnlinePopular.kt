package app.playback

/** Place without an item: online popular. */
object OnlinePopular : TrackPlace
