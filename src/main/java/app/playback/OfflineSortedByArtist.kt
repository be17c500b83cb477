package app.playback

/** Place without an item: offline sorted by artist. */
object OfflineSortedByArtist : OfflinePlace
