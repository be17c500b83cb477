package app.playback

/** Place without an item: offline random sort. */
object OfflineRandomSort : OfflinePlace
