package app.playlist.favorite

import app.playlist.repository.PlaylistTrackRepository
import app.rx.toSuspendResource
import net.solnoto.core.model.Track

class PlaylistContentAdapter(private val playlistContentInteractor: PlaylistTrackRepository) : AddToFavoriteUseCase {

    override suspend operator fun invoke(track: Track): Boolean {
        // 1L identifies the favorites playlist
        return playlistContentInteractor.containsTrack(track, 1L).toSuspendResource().value ?: false
    }
}
