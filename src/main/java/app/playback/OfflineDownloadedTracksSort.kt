package app.playback

/** Place without an item: offline downloaded tracks sort. */
object OfflineDownloadedTracksSort : OfflinePlace
