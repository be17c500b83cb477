package app.config2

import app.content.BaseContentListPresenter
import app.content.ListView
import app.flags.mapping.PlayQueueInteractor
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import domain.PopularTracksSource
import net.solnoto.core.model.Track
import pagination.ListPage
import result.ResultWrapper

/**
 * The popular tab's list: the server's top tracks, page by page.
 */
class PopularPresenter(
    private val popularTracksSource: PopularTracksSource,
    changePlayQueueUseCase: PlayQueueInteractor,
    clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
    clickDownloadTrackUseCase: DownloadTrackClickHandler
) : BaseContentListPresenter<ListView>(
    changePlayQueueUseCase,
    clickOnTrackToPlayOrPauseUseCase,
    clickDownloadTrackUseCase
) {

    override suspend fun fetchPage(page: Int): ResultWrapper<ListPage<Track>> =
        popularTracksSource.getPopularTracks(page).let { ResultWrapper(data = it.value, error = it.exception) }
}
