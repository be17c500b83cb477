package app.playback

/**
 * An online place that may carry the id of the item (music set, genre, artist, feed post) it
 * belongs to.
 */
sealed interface OnlinePlace : TrackPlace
