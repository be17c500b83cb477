package app.playback

/** An online genre; [id] is the genre's id. */
data class OnlineGenre(val id: Long) : OnlinePlace
