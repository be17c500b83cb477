/*
 * Declares two playlist operations; creation suspends and returns a Long.
 */
package app.playlist2

import mr.t_2
import net.solnoto.core.model.Track

interface PlaylistRepository {

    fun addTrack(track: Track, playlistId: Long): t_2<Boolean>
    suspend fun createPlaylist(name: String, isNeedDownloadAddedTrack: Boolean): Long

}
