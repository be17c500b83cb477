/*
 * Supplies pages of tracks to the shared content list presenter by asking the top-tracks source
 * for each page, while queue, play and download clicks go to the base presenter.
 */
package app.novelty.presentation

import app.content.BaseContentListPresenter
import app.content.ListView
import app.flags.mapping.PlayQueueInteractor
import app.interactors.TopTracksSource
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import net.solnoto.core.model.Track
import pagination.ListPage
import result.ResultWrapper

class ContentFreshPresenter(
    private val mainMusicInteractor: TopTracksSource,
    changePlayQueueUseCase: PlayQueueInteractor,
    clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
    clickDownloadTrackUseCase: DownloadTrackClickHandler
) : BaseContentListPresenter<ListView>(
    changePlayQueueUseCase,
    clickOnTrackToPlayOrPauseUseCase,
    clickDownloadTrackUseCase
) {

    override suspend fun fetchPage(page: Int): ResultWrapper<ListPage<Track>> {
        // The page number is sent as its decimal text, so page 2 is requested with the token "2".
        return mainMusicInteractor.loadPage(pageToken = page.toString())
    }

}
