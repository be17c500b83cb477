package loader

import android.content.Context
import app.cache.tracks.PlaylistTracksRepositoryImpl
import app.cipher.TrackDatabase
import app.playlist.PlaylistTracksRepository
import net.solnoto.core.model.Track
import playlist.data.PlaylistTracksDataSource2

/**
 * Loads the tracks the playlist detail screen shows, in playlist order.
 */
class PlaylistDetailLoaderProvider(private val playlistTracks: PlaylistTracksRepository) {

    /** Reads the tracks from the app's track database. */
    constructor(context: Context) : this(PlaylistTracksRepositoryImpl(PlaylistTracksDataSource2(TrackDatabase.getInstance(context))))

    /** An empty list when the playlist's tracks can't be read. */
    suspend fun loadTracks(playlistId: Long): List<Track> =
        playlistTracks.getPlaylistTracks(playlistId).data ?: emptyList()
}
