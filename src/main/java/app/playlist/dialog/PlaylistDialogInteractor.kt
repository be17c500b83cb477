/*
 * Serves the playlist dialog, delegating membership checks and playlist listing to its two
 * sources.
 */
package app.playlist.dialog

import app.playback.Category
import app.playlist.repository.PlaylistTrackRepository
import mr.t_2
import net.solnoto.core.model.Track

class PlaylistDialogInteractor(
    private val playlistDialogRepository: UserPlaylistsSource,
    private val playlistContentInteractor: PlaylistTrackRepository
) : PlaylistSource {
    override fun isTrackInPlaylist(track: Track, playlistId: Long): t_2<Boolean> {
       return playlistContentInteractor.containsTrack(track, playlistId)
    }

    override fun getPlaylists(): t_2<List<Category>> {
        // Only the playlist list gets subscribeOn applied; the membership check passes through as
        // the repository returns it.
        return playlistDialogRepository.getPlaylists().subscribeOn(`is`.a_2.b())
    }
}
