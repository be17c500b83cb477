/*
 * Loads tracks for the list from the pagination source. When a loaded page has data, its isFirst
 * flag goes to the view as the cold-playlist flag, so isFirst true shows the cold section. The
 * result is then rewrapped, keeping only tracks, message and error. Without data, the view is left
 * unchanged and tracks are null.
 */
package app.welmetix

import app.content.BaseContentListPresenter
import app.flags.mapping.PlayQueueInteractor
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import dorvelio.DorveLioPaginationSource
import result.ResultWrapper
import net.solnoto.core.model.Track
import pagination.ListPage

class DorveLioPresenter(
	private val getDorveLioUseCase: DorveLioPaginationSource,
	changePlayQueueUseCase: PlayQueueInteractor,
	clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
	clickDownloadTrackUseCase: DownloadTrackClickHandler
) : BaseContentListPresenter<DorveLioView>(
	changePlayQueueUseCase,
	clickOnTrackToPlayOrPauseUseCase,
	clickDownloadTrackUseCase
), DorveLioPresenterContract
{
	override suspend fun fetchPage(page: Int): ResultWrapper<ListPage<Track>> = getDorveLioUseCase.loadPage().also {
		it.data?.let { data ->
			view?.updatePlaylistType(data.isFirst)
        }
	}.let { ResultWrapper(it.data?.tracks, it.message, it.error) }
}
