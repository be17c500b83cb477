/*
 * Returns the repository's metadata StateFlow as is, so each new collector receives the latest
 * TrackMetaData value as soon as it subscribes.
 */
package app.playback2

import kotlinx.coroutines.flow.StateFlow
import repository.CurrentPlayingTrackMetaDataRepository

class GetCurrentPlayingTrackMetaDataUseCase(
    private val currentPlayingTrackMetaDataRepository: CurrentPlayingTrackMetaDataRepository
) {

    operator fun invoke(): StateFlow<TrackMetaData> {
        return currentPlayingTrackMetaDataRepository.observeMetaData()
    }
}
