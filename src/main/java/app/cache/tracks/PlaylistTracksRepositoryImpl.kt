/*
 * Implements PlaylistTracksRepository by handing each call to one PlaylistTracksDataSource method
 * and returning that method's Result2 as is, with no mapping or caching in between.
 */
package app.cache.tracks

import app.playlist.PlaylistTracksRepository
import net.solnoto.core.model.Track
import playlist.data.PlaylistTracksDataSource
import result.Result2

class PlaylistTracksRepositoryImpl(
    private val playlistTracksDataSource: PlaylistTracksDataSource
) : PlaylistTracksRepository {

    /**
     * The Int result comes straight from removeTrackFromNotSuggestionPlaylist for this track.
     */
    override suspend fun getTrackPlaylistCount(track: Track): Result2<Int> {
        return playlistTracksDataSource.removeTrackFromNotSuggestionPlaylist(track)
    }

    /**
     * The Int result comes straight from removeTrackFromFavoritePlaylist for this track.
     */
    override suspend fun getTrackDownloadCount(track: Track): Result2<Int> {
        return playlistTracksDataSource.removeTrackFromFavoritePlaylist(track)
    }

    override suspend fun getPlaylistTracks(playlistId: Long): Result2<List<Track>> {
        return playlistTracksDataSource.getPlaylistTracks(playlistId)
    }
}
