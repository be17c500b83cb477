package app.playback

/** Place without an item: online search. */
object OnlineSearch : SearchPlace
