package app.playback

/** A place that shows search results; its tracks always go through the purchase check. */
sealed interface SearchPlace : TrackPlace
