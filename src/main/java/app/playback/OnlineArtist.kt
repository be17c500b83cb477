package app.playback

/** An online artist page; [id] is the artist's id. */
data class OnlineArtist(val id: Long) : OnlinePlace
