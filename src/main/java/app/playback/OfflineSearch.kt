package app.playback

/** Place without an item: offline search. */
object OfflineSearch : SearchPlace, OfflinePlace
