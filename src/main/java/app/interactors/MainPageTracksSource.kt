/*
 * Serves paged track lists for the TopTracksSource contract by passing each page token straight to
 * the main music repository and returning its wrapped result unchanged.
 */
package app.interactors

import app.toptracks.TopTracksRepository as TopTrackRepository
import result.ResultWrapper
import net.solnoto.core.model.Track
import mainmusic.MainMusicRepository
import pagination.ListPage

class MainPageTracksSource(
    private val mainMusicRepository: MainMusicRepository,
    private val topTrackRepository: TopTrackRepository
) : TopTracksSource {
    override suspend fun loadPage(page: String): ResultWrapper<ListPage<Track>> {
        return mainMusicRepository.loadPage(page)
    }

}
