package app.playback

/** Place without an item: online fresh. */
object OnlineFresh : TrackPlace
