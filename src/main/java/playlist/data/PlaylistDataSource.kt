/*
 * Contract for listing playlists, searching them by text and creating a playlist, each returning
 * its outcome as Result2.
 */
package playlist.data

import app.playlist.model.Playlist
import result.Result2

interface PlaylistDataSource {
    suspend fun getPlaylists(): Result2<List<Playlist>>
    suspend fun getPlaylistsByQuery(query: String): Result2<List<Playlist>>
    suspend fun createPlaylist(
        name: String,
        isNeedToDownloadTracks: Boolean
    ): Result2<Long>
}
