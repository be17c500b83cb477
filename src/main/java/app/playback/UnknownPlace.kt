package app.playback

/**
 * A place the app does not name; [description] says what is known about it (empty for none).
 */
data class UnknownPlace(val description: String) : OnlinePlace
