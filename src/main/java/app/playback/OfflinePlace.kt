package app.playback

/** A place that lists tracks stored on the device. */
sealed interface OfflinePlace : TrackPlace
