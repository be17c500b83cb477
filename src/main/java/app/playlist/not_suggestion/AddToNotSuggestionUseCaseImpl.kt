/*
 * Answers whether the track is in playlist 4 by asking the repository and awaiting the result as a
 * suspend resource.
 */
package app.playlist.not_suggestion

import app.playlist.repository.PlaylistTrackRepository
import app.rx.toSuspendResource
import net.solnoto.core.model.Track

class AddToNotSuggestionUseCaseImpl(private val playlistContentInteractor: PlaylistTrackRepository) : AddToNotSuggestionUseCase {

    /**
     * If the awaited resource has no value, the result is false rather than an exception.
     */
    override suspend operator fun invoke(track: Track): Boolean {
        // 4L identifies the playlist of tracks excluded from suggestions
        return playlistContentInteractor.containsTrack(track, 4L).toSuspendResource().value ?: false
    }
}
