/*
 * Implements the repository by passing track calls to the track repository and playlist creation
 * to the data source, turning a missing result into -1L.
 */
package app.playlist2

import playlist.data.PlaylistDataSource
import app.playlist.repository.PlaylistTrackRepository
import mr.t_2
import net.solnoto.core.model.Track

class PlaylistRepositoryImpl(
    private val dataSource: PlaylistDataSource,
    private val contentInteractor: PlaylistTrackRepository
) : PlaylistRepository {

    companion object {}

    override fun addTrack(track: Track, playlistId: Long): t_2<Boolean> {
        return contentInteractor.containsTrack(track, playlistId)
    }

    override suspend fun createPlaylist(name: String, isNeedDownloadAddedTrack: Boolean): Long {
        // A null value from the data source becomes -1L, so callers get -1L both for a null result
        // and for an explicit -1L.
        val playlistResult = dataSource.createPlaylist(name, isNeedDownloadAddedTrack).value ?: -1L

        // -1 is returned when no playlist id was produced
        return if (playlistResult == -1L)
            -1L
        else {
            playlistResult
        }
    }
}
