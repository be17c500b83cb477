package loader

import app.playlist.PlaylistTracksRepository
import net.solnoto.core.model.Track

/**
 * Loads the tracks the playlist detail screen shows, in playlist order.
 */
class PlaylistDetailLoaderProvider(private val playlistTracks: PlaylistTracksRepository) {

    /** An empty list when the playlist's tracks can't be read. */
    suspend fun loadTracks(playlistId: Long): List<Track> =
        playlistTracks.getPlaylistTracks(playlistId).data ?: emptyList()
}
