package app.playback

/** The page of a music set as a place: the music set viewed. */
typealias MusicSetPage = MusicSetViewedEvent
