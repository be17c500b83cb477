/*
 * Contract for fetching playlists with their tracks, either all of them or by a search query.
 */
package app.playlist.domain

import app.playlist.model.Playlist
import result.Result2

interface PlaylistUseCase {
    suspend fun getPlaylists(): Result2<List<Playlist>>
    suspend fun getPlaylistsByQuery(query: String): Result2<List<Playlist>>
}
