package controls

import com.google.android.exoplayer2.Player

/**
 * The player's repeat mode as the player screen cycles it: off, the current track, or the whole
 * queue. [repeatMode] is the player's value for it.
 */
enum class PlayerState(val repeatMode: Int) {
    Off(Player.REPEAT_MODE_OFF),
    Track(Player.REPEAT_MODE_ONE),
    Playlist(Player.REPEAT_MODE_ALL);

    companion object {
        /** The mode with this player value; an unknown value gives [Off]. */
        fun fromRepeatMode(repeatMode: Int): PlayerState =
            values().firstOrNull { it.repeatMode == repeatMode } ?: Off
    }
}
