package app.playback

/** Place without an item: offline download sort. */
object OfflineDownloadSort : OfflinePlace
