/*
 * Answers whether the track belongs to at least one playlist, using the repository's per-track
 * playlist count.
 */
package app.playlist.not_suggestion

import app.playlist.PlaylistTracksRepository
import result.HttpException
import net.solnoto.core.model.Track

class DeleteFromNotSuggestionUseCaseImpl(
    private val playlistTracksRepository: PlaylistTracksRepository
) : DeleteFromNotSuggestionUseCase {

    override suspend operator fun invoke(track: Track): Boolean {
        // A missing count throws HttpException(-1) instead of returning false, so callers must
        // handle that exception.
        val count = playlistTracksRepository.getTrackPlaylistCount(track).value
            ?: throw HttpException(-1)
        // A count of 1 or more yields true, and zero yields false.
        return count > 0
    }

    companion object
}
