package app.playback

/** A playlist played or changed; [playlistId] is -1 when no single playlist is meant. */
data class PlaylistPlayedEvent(val playlistId: Long) : OnlinePlace
