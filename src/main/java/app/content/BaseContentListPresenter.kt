/*
 * Drives a paged track list for a view that owns a lifecycle. A subclass supplies fetchPage; a
 * successful first page is stored, its loaded-items flow is collected, and each emission is shown
 * on the main thread along with whether more pages remain. Later pages come from the stored page
 * object, and play clicks first make that object the play queue. attach must come before any
 * loading, because every launch uses the attached view's lifecycle scope and does nothing while
 * view is null.
 */
package app.content

import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.flags.mapping.PlayQueueInteractor
import app.playback.Analytics
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import result.ResultWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track
import pagination.ListPage

abstract class BaseContentListPresenter<VIEW : ListView>(
  private val changePlayQueueUseCase: PlayQueueInteractor,
  val clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
  private val clickDownloadTrackUseCase: DownloadTrackClickHandler
) : ListPresenter<VIEW> {

  companion object {
    const val FIRST_PAGE = 1
  }

  protected var view: VIEW? = null
    private set
  /**
   * Set only after a successful first-page fetch; until then loadNextPage, loadMore and play
   * clicks do nothing.
   */
  private var paginationList: ListPage<Track>? = null
  /**
   * Holds the single collector that feeds the view; it is cancelled before each resubscribe and on
   * detach.
   */
  private var job: Job? = null
  private var scope: CoroutineScope? = null

  private fun loadFirstPage() {
    view?.lifecycleScope?.launch(Dispatchers.Main) {
      // When data is null, the error passed on is result.error or, if that is also null, an
      // IllegalStateException built from result.message.
      fetchPage(1).also { result ->
        result.data?.also { paginationList ->
          this@BaseContentListPresenter.paginationList = paginationList
          subscribeToTrackList(paginationList)
        } ?: onLoadError(result.error ?: IllegalStateException(result.message))
      }
    }
  }

  private fun loadMore() {
    paginationList?.also { paginationList ->
      if (!paginationList.hasNextPage()) return
      view?.lifecycleScope?.launch {
        paginationList.loadMore()
      }
    }
  }

  private fun subscribeToTrackList(paginationList: ListPage<Track>) {
    job?.cancel()
    job = view?.lifecycleScope?.launch {
      paginationList.loadedItemsFlow()
        .flowOn(Dispatchers.IO)
        .collect { tracks ->
          if (!isActive) return@collect
          withContext(Dispatchers.Main) {
            onTracksLoaded(tracks, paginationList)
          }
        }
    }
  }

  private fun loadPage(page: Int) {
    view?.showPage(page)
    // Pages above 1 ask the stored list for more items, while 1 or less fetches again from
    // scratch; for example, reload passes FIRST_PAGE = 1 and so replaces paginationList.
    if (page > 1) {
      loadMore()
    } else {
      loadFirstPage()
    }
  }

  abstract suspend fun fetchPage(page: Int): ResultWrapper<ListPage<Track>>

  open fun onLoadError(error: Throwable) {
    view?.setHasMoreItems(false)
  }

  open fun resetLoadingState() {
    // Override if needed
  }

  open fun onTracksLoaded(trackList: List<Track>, paginationList: ListPage<Track>) {
    resetLoadingState()
    view?.showTracks(trackList)
    view?.setHasMoreItems(paginationList.hasNextPage())
  }

  override fun attach(view: VIEW) {
    this.view = view
    scope = CoroutineScope(view.lifecycle.coroutineScope.coroutineContext)
    // Re-attaching after detach resumes collecting the already loaded list without fetching it
    // again.
    paginationList?.also { subscribeToTrackList(it) }
  }

  override fun detach() {
    view = null
    job?.cancel()
  }

  override fun loadNextPage() {
    // Does nothing before the first page loads or when no next page exists; otherwise the number
    // from getNextPage goes through loadPage, which also calls showPage.
    paginationList?.takeIf { it.hasNextPage() }?.apply {
      loadPage(getNextPage().requestedPage)
    }
  }

  override fun downloadTrack(track: Track, withCounter: Boolean) {
    clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter, Analytics.source())
  }

  override fun onTrackPlayPauseClicked(track: Track, position: Int) {
    view?.lifecycleScope?.launch {
      paginationList?.also {
        // The whole loaded list becomes the new play queue, and playTrack runs only in the
        // callback, after the queue is set.
        changePlayQueueUseCase.setNewQueueList(it) { _ ->
          clickOnTrackToPlayOrPauseUseCase.playTrack(track, position)
        }
      }
    }
  }

  override fun reload() {
    loadPage(FIRST_PAGE)
  }
}
