/*
 * Declares suspending reads of all playlists or query matches, each wrapped in Result2.
 */
package app.cache.tracks

import app.playlist.model.Playlist
import result.Result2

interface PlaylistRepository {

    suspend fun getPlaylists(): Result2<List<Playlist>>

    suspend fun searchPlaylists(query: String): Result2<List<Playlist>>
}
