package app.playback

/** Place without an item: offline folders. */
object OfflineFolders : OfflinePlace
