/*
 * Suspending contract for a track's playlist and download counts and a playlist's tracks, each
 * returned inside Result2.
 */
package app.playlist

import net.solnoto.core.model.Track
import result.Result2

interface PlaylistTracksRepository {

    suspend fun getTrackPlaylistCount(track: Track): Result2<Int>

    suspend fun getTrackDownloadCount(track: Track): Result2<Int>

    suspend fun getPlaylistTracks(playlistId: Long): Result2<List<Track>>

}
