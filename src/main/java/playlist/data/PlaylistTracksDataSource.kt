/*
 * Contract for removing a track from two specific playlists and loading a playlist's tracks, each
 * wrapped in Result2.
 */
package playlist.data

import net.solnoto.core.model.Track
import result.Result2

interface PlaylistTracksDataSource {
    suspend fun removeTrackFromNotSuggestionPlaylist(track: Track): Result2<Int>
    suspend fun removeTrackFromFavoritePlaylist(track: Track): Result2<Int>
    suspend fun getPlaylistTracks(playlistId: Long?): Result2<List<Track>>
}
