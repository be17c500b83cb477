package app.playback

/** A place known only by its description text. */
typealias TextTrackPlace = UnknownPlace
