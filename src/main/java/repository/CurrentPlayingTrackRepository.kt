package repository

import app.playback2.TrackInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The track now playing, as the music service sets it and the player screens observe it; null
 * means no track is current.
 */
interface CurrentPlayingTrackRepository {
    fun setTrackInfo(trackInfo: TrackInfo?)

    fun getTrackInfo(): StateFlow<TrackInfo?>

    fun observeTrackInfo(): Flow<TrackInfo?> = getTrackInfo()
}
