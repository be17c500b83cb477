package nowplaying

import app.playback2.TrackMetaData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.CurrentPlayingTrackMetaDataRepository

/**
 * Process-wide holder of the current track's metadata, never null: before any set it holds an
 * empty title and subtitle with duration 0.
 */
internal object InMemoryCurrentTrackMetaSource : CurrentPlayingTrackMetaDataRepository {

    private val DEFAULT_TRACK_META_DATA = TrackMetaData(
        title = "",
        subtitle = "",
        duration = 0
    )

    private val trackMetaDataFlow = MutableStateFlow(value = DEFAULT_TRACK_META_DATA)

    /**
     * Each read wraps the same mutable flow in a new read-only view; all views see the same value.
     */
    override val trackMetaData: StateFlow<TrackMetaData>
        get() = trackMetaDataFlow.asStateFlow()

    /**
     * StateFlow skips emission when the new value equals the current one, so re-setting equal
     * metadata notifies no collector.
     */
    override fun setTrackMetaData(trackMetaData: TrackMetaData) {
        trackMetaDataFlow.value = trackMetaData
    }
}
