package app.playback

/** Place without an item: offline system file manager. */
object OfflineSystemFileManager : OfflinePlace
