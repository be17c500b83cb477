package app.playback

/** Place without an item: offline cached tracks sort. */
object OfflineCachedTracksSort : OfflinePlace
