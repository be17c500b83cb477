package app.playback

/** A music set opened online; [id] is the music set's id. */
data class MusicSetViewedEvent(val id: Long) : OnlinePlace
