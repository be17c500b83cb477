package app.playback

/**
 * Where in the app a track was started or downloaded from; analytics and the track constraints
 * key on it. The set of places is closed, so every `when` over it lists them all.
 */
sealed interface TrackPlace
