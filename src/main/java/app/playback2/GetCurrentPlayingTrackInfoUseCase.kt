/*
 * Passes the repository's TrackInfo stream through unchanged; null emissions reach
 * GetCurrentPlayingTrackUseCase, which maps them to tracks.
 */
package app.playback2

import kotlinx.coroutines.flow.Flow
import repository.CurrentPlayingTrackRepository

class GetCurrentPlayingTrackInfoUseCase(
    private val currentPlayingTrackRepository: CurrentPlayingTrackRepository
) {
    operator fun invoke(): Flow<TrackInfo?> {
        return currentPlayingTrackRepository.observeTrackInfo()
    }
}
