/*
 * Implements PlaylistRepository by forwarding each call to PlaylistDataSource and returning its
 * Result2 as is; searchPlaylists maps onto getPlaylistsByQuery with the query passed through.
 */
package app.cache.tracks

import app.playlist.model.Playlist
import playlist.data.PlaylistDataSource
import result.Result2

class PlaylistRepositoryImpl(
    private val playlistDataSource: PlaylistDataSource
) : PlaylistRepository {

    override suspend fun getPlaylists(): Result2<List<Playlist>> {
        return playlistDataSource.getPlaylists()
    }

    override suspend fun searchPlaylists(query: String): Result2<List<Playlist>> {
        return playlistDataSource.getPlaylistsByQuery(query)
    }
}
