package app.playback

/** The online DorveLio list; [id] is its item's id. */
data class OnlineDorveLio(val id: Long) : TrackPlace
