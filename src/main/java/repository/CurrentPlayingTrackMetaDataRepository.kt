package repository

import app.playback2.TrackMetaData
import kotlinx.coroutines.flow.StateFlow

/**
 * The title, subtitle and duration of the item now playing, as the music service sets them from
 * the session's metadata.
 */
interface CurrentPlayingTrackMetaDataRepository {
    val trackMetaData: StateFlow<TrackMetaData>

    fun setTrackMetaData(trackMetaData: TrackMetaData)

    fun observeMetaData(): StateFlow<TrackMetaData> = trackMetaData

    fun setMetadata(trackMetaData: TrackMetaData) = setTrackMetaData(trackMetaData)
}
