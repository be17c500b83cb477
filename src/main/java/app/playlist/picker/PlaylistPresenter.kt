package app.playlist.picker

import app.playback.ClickBinding
import app.playlist.model.Playlist
import net.solnoto.core.model.Track

/**
 * Presenter of the user's playlists list: loads them, reorders and removes them (with undo) and
 * opens the one the user picks.
 */
interface PlaylistPresenter {
    fun attachView(view: PlaylistView)
    fun detachView()
    fun loadPlaylists()
    fun movePlaylist(playlistId: Long, newPosition: Int)
    fun onPlaylistClicked(playlist: Playlist)
    fun onRemovePlaylistClicked(playlist: Playlist, position: Int)
    fun removePlaylist(playlist: ClickBinding, playlistTracks: List<Track>)
    fun requestRefresh()
    fun onEmptyStateAction()
    fun onPlaylistUpdated(playlistId: Long)
}
