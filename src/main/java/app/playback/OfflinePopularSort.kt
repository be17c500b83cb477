package app.playback

/** Place without an item: offline popular sort. */
object OfflinePopularSort : OfflinePlace
