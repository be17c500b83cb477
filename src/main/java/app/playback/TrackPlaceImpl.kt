package app.playback

/** The place a queue starts with before any is set: an [UnknownPlace] holding its description. */
typealias TrackPlaceImpl = UnknownPlace
