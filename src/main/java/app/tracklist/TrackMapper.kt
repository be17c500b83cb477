/*
 * Shows a PlaylistView's downloaded tracks. loadSections picks a repository query by page type,
 * loads the tracks in the view's lifecycle scope, subscribes to each track's download status, and
 * then shows search results, the library or an error state. attachView and detachView set and
 * clear the shared view reference, and the view-dependent methods return early while it is null.
 * The list kept from the last load later feeds the play queue, so loadSections must finish before
 * onTrackRemoved has any effect.
 */
package app.tracklist

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.flags.mapping.PlayQueueInteractor
import app.my_music.downloaded_tracks.DownloadedTracksRepository
import app.model.HttpException
import app.playback.Analytics
import app.playback.OfflineSearch
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.solnoto.core.model.Track
import pagination.ListPage
import pagination.createPaginationList

class TrackMapper(
  private val downloadedTracksRepository: DownloadedTracksRepository,
  private val changePlayQueueUseCase: PlayQueueInteractor,
  private val clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
  private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
) : PlaylistPresenter {

  private var currentView: PlaylistView? = null
  /**
   * Pagination list built from the last successful load; it stays null until then, so
   * onTrackRemoved does nothing.
   */
  private var tracksFlow: ListPage<Track>? = null

  override fun attachView(view: PlaylistView) {
    this.currentView = view
  }

  override fun detachView() {
    this.currentView = null
  }

  override fun loadSections(pageType: Int, query: String?) {
    val view = currentView ?: return
    view.hideLoading()
    view.onRefresh()

    view.lifecycleScope.launch {
      try {
        // Page type 3 and any unlisted value give null, hence an empty list. With no query, that
        // empty list ends in the not-found path and the saved-tracks empty state.
        val trackParams = when (pageType) {
          1 -> downloadedTracksRepository.getDownloadedTracksWithPopularSort(query)
          2 -> downloadedTracksRepository.getDownloadedTracksWithRandomSort(query)
          4 -> downloadedTracksRepository.getDownloadedTracksWithIdSort(query)
          5 -> downloadedTracksRepository.getDownloadedTracksWithDateSort(query)
          6 -> downloadedTracksRepository.getDownloadedTracksWithArtistSort(query)
          7 -> downloadedTracksRepository.getDownloadedTracksWithFromDeviceFilter(query)
          8 -> downloadedTracksRepository.getDownloadedTracksWithCachedFilter(query)
          9 -> downloadedTracksRepository.getDownloadedTracksWithFromSolnotoFilter(query)
          else -> null
        }

        val sortedTracks = trackParams?.value
        val tracks = sortedTracks?.tracks?.getLoadedItems() ?: listOf()
        observeTracks(tracks)
        tracksFlow = tracks.createPaginationList()
        view.showContentView()

        when {
          // A non-empty query always takes the search branch, even with zero matches, so a search
          // never shows the empty state.
          query != null && query.isNotEmpty() -> {
            showSearchTracks(tracks)
          }
          else -> {
            if (tracks.isNotEmpty()) {
              showMyTracks(tracks)
            } else {
              // An empty library is reported as "not found"
              throw HttpException(404)
            }
          }
        }
        // Only reached when no exception was thrown, so the empty state stays visible after a
        // not-found error.
        view.hideEmptyState()
      } catch (e: Exception) {
        handleError(e)
        // Cancels this coroutine's own job after the error is shown; the finally block still hides
        // the progress.
        cancel()
      } finally {
        view.hideProgress()
      }
    }
  }

  private fun isNotFoundError(error: Throwable): Boolean {
    return error is HttpException && error.code == 404
  }

  private fun showSearchTracks(trackList: List<Track>) {
    val view = currentView ?: return
    with(view) {
      replaceTracks(trackList)
      showTracks(trackList)
      Analytics.tracker.trackEvent(OfflineSearch)
    }
  }

  /**
   * The return inside forEach exits the whole method if the view is detached mid-loop.
   */
  private fun observeTracks(tracks: List<Track>) {
    tracks.forEach { track ->
      val view = currentView ?: return
      // Clearing earlier observers first stops repeated loads from stacking duplicate callbacks
      // for the same track on this view.
      track.statusLiveData.removeObservers(view)
      track.statusLiveData.observe(
        view,
        Observer<Track.DownloadStatus> { state -> handleTrackState(view, track, state) }
      )
    }
  }

  private fun showMyTracks(trackList: List<Track>) {
    val view = currentView ?: return
    Analytics.tracker.trackEvent(view.getPlaylistType())
    view.replaceTracks(trackList)
  }

  private fun handleError(error: Throwable) {
    // A 404 means an empty library; any other failure is reported as the service being
    // unavailable.
    if (isNotFoundError(error)) {
      val view = currentView ?: return
      view.showSavedTracksEmpty()
    } else {
      currentView?.showServiceUnavailable()
    }
  }

  override fun onTrackClick(track: Track, withCounter: Boolean) {
    // Needs no attached view; it passes the tracker's current source along with the click.
    clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter, Analytics.tracker.currentSource)
  }

  override fun onTrackRemoved(track: Track, position: Int) {
    val view = currentView ?: return
    view.lifecycleScope?.launch {
      tracksFlow?.let {
        changePlayQueueUseCase.setNewQueueList(it) { _ ->
          clickOnTrackToPlayOrPauseUseCase.playTrack(track, position)
        }
      }
    }
  }

  override fun release() {
    val view = currentView ?: return
    // Runs only while a view is attached, so it must be called before detachView.
    view.lifecycleScope.launch(Dispatchers.IO) {
      downloadedTracksRepository.clearSortedIds()
    }
  }

  companion object {
    /**
     * Only NOT_STARTED acts: it removes the track from the view and drops its observer so later
     * status changes are ignored. All other states leave the view unchanged.
     */
    fun handleTrackState(view: PlaylistView, track: Track, state: Track.DownloadStatus) {
      if (state == Track.DownloadStatus.NOT_STARTED) {
        view.removeTrack(track)
        track.statusLiveData.removeObservers(view)
      }
    }
  }
}
