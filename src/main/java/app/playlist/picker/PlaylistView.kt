package app.playlist.picker

import app.playback.ClickBinding
import app.playlist.model.Playlist
import net.solnoto.core.model.Track

/**
 * The user's playlists list as its presenter drives it.
 */
interface PlaylistView {
    fun showPlaylists(playlists: List<Playlist>)
    fun openPlaylist(playlist: Playlist)
    fun removePlaylistAt(position: Int)
    fun showUndoMessage(playlist: ClickBinding, playlistTracks: List<Track>)
    fun showDeleteButton()
    fun hideDeleteButton()
    fun showCreatePlaylistDialog()
}
