package app.playlist.favorite

import app.playlist.PlaylistTracksRepository
import result.HttpException
import net.solnoto.core.model.Track

class PlaylistTracksAdapter(
    private val playlistTracksRepository: PlaylistTracksRepository
) : DeleteFromFavoriteUseCase {

    override suspend operator fun invoke(track: Track): Boolean {
        // getTrackDownloadCount removes the track from the favorites playlist and gives the count
        // of removed rows; a null count is an error, as in the not-suggestion use case.
        val count = playlistTracksRepository.getTrackDownloadCount(track).value
            ?: throw HttpException(-1)
        return count > 0
    }
}
