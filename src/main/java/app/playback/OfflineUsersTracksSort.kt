package app.playback

/** Place without an item: offline users tracks sort. */
object OfflineUsersTracksSort : OfflinePlace
