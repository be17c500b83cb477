package app.playback

/** An artist's tracks screen as a place: the online artist with that id. */
typealias VigoState = OnlineArtist
