/*
 * Membership queries: whether one track, or each of several tracks keyed in an ArrayMap, is in a
 * playlist.
 */
package app.playlist.repository

import androidx.collection.ArrayMap
import net.solnoto.core.model.Track
import mr.t_2 as Flow2

interface PlaylistTrackRepository {
    fun containsTrack(track: Track, playlistId: Long): Flow2<Boolean>
    fun containsTracks(tracks: List<Track>, playlistId: Long): Flow2<ArrayMap<Track, Boolean>>
}
