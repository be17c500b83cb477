/*
 * Holds the current track info; readers observe it as a nullable StateFlow.
 */
package nowplaying

import app.playback2.TrackInfo
import kotlinx.coroutines.flow.StateFlow

interface CurrentTrackInfoSource {
    fun setTrackInfo(trackInfo: TrackInfo?)
    fun getTrackInfo(): StateFlow<TrackInfo?>
}
