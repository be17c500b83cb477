/*
 * Playback control used by the playlist picker: plays tracks, also from a given position, stops
 * and resets, and binds to a picker view.
 */
package app.playlist.picker

import app.playlist.model.Playlist
import net.solnoto.core.model.Track

interface PlayerController {
    fun reset()
    fun stop()
    fun play(track: Track, withCounter: Boolean)
    fun playAt(track: Track, position: Int, withCounter: Boolean)
    fun attachView(view: PlaylistPickerView)
    fun setPlayingPlaylist(playingPlaylist: Playlist)
    fun isPlaying(): Boolean
}
