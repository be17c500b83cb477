/*
 * Repository that passes setting and reading the current track info straight to a
 * CurrentTrackInfoSource, adding no logic of its own.
 */
package nowplaying

import app.playback2.TrackInfo
import repository.CurrentPlayingTrackRepository

internal class CurrentTrackInfoRepository(
    private val inMemoryCurrentPlayingTrackInfoDataSource: CurrentTrackInfoSource
) : CurrentPlayingTrackRepository {

    override fun setTrackInfo(trackInfo: TrackInfo?) {
        inMemoryCurrentPlayingTrackInfoDataSource.setTrackInfo(trackInfo)
    }

    override fun getTrackInfo() = inMemoryCurrentPlayingTrackInfoDataSource.getTrackInfo()
}
