/*
 * Process-wide holder of the current track info in a MutableStateFlow that starts as null;
 * getTrackInfo returns one read-only view, so collectors see later sets.
 */
package nowplaying

import app.playback2.TrackInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object InMemoryCurrentTrackInfoSource : CurrentTrackInfoSource {

    private val trackInfoFlow = MutableStateFlow<TrackInfo?>(value = null)
    private val trackInfoStateFlow = trackInfoFlow.asStateFlow()

    override fun setTrackInfo(trackInfo: TrackInfo?) {
        trackInfoFlow.value = trackInfo
    }

    override fun getTrackInfo() = trackInfoStateFlow
}
