/*
 * Drives a search screen. A non-blank query cancels any history load or running search, then
 * requests tracks and music sets in parallel in the view's lifecycle scope. It shows the results,
 * or an offline, not-found or generic error. A blank query cancels the search and reloads history.
 * The current paginated track result is kept in tracks, and a collector job pushes its loaded
 * items to the view, which onLoadMore and onTrackPlayPauseClicked then use. attachView must come
 * first, since every view call is skipped while no view is attached.
 */
package app.search

import androidx.lifecycle.lifecycleScope
import app.cipher.StatusCheck
import app.flags.mapping.PlayQueueInteractor
import app.playback.Analytics
import app.playback.SearchScreenEvent
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import obrelio.GetObreLioUseCase
import common.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet
import search.SearchRepository
import search.SearchResult
import pagination.ListPage

class SearchPresenter2(
    private val searchRepository: SearchRepository,
    private val networkConnectionRepository: StatusCheck,
    private val clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
    private val changePlayQueueUseCase: PlayQueueInteractor,
    private val getObreLioUseCase: GetObreLioUseCase
) : SearchPresenter {

    /**
     * Collector of the current track page's loaded items, replaced whenever a new track result
     * arrives and cancelled when pagination is reset.
     */
    private var tracksJob: Job? = null
    private var view: SearchResultsView? = null

    /**
     * Paginated tracks of the latest successful search, or null when there is none; onLoadMore and
     * the play queue read it.
     */
    private var tracks: ListPage<Track>? = null
    private var historyJob: Job? = null

    private var searchJob: Job? = null

    /**
     * Sorting by order and then calling distinct keeps the first occurrence of a repeated query,
     * so entries a(1), b(2), a(3) show as [a, b]. Any failure shows an empty history rather than
     * an error.
     */
    private fun loadSearchHistory() {
        val view = this.view ?: return
        if (shouldLoadHistory()) {
            resetResultViews(view)
            view.showLoading()
            historyJob = view.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val queries = searchRepository.getSearchHistory()
                        .sortedBy { it.order }
                        .map { it.query }
                        .distinct()
                    view.showHistory(queries)
                } catch (error: Throwable) {
                    view.showHistory(emptyList())
                } finally {
                    view.hideLoading()
                }
            }
        }
    }

    private fun clearSearchResults() {
        resetPagination()
        view?.showArtist(null)
        view?.showSuggests(emptyList())
    }

    private fun resetPagination() {
        tracks = null
        tracksJob?.cancel()
        view?.hideLoadMore()
    }

    private fun isOffline(): Boolean {
        return !networkConnectionRepository.isAvailable()
    }

    private fun isNotFound(error: Throwable): Boolean {
        return error is HttpException && error.code == 404
    }

    // History is (re)loaded unless a finished history load exists and no search is running
    private fun shouldLoadHistory(): Boolean {
        // A null historyJob gives true here, because null != false is true. That is the case
        // before the first load and after runSearch or onDestroy cleared it.
        return (historyJob?.isActive != false) || (searchJob?.isActive == true)
    }

    /**
     * The music sets are always passed on, even when null. Null tracks clear the track, artist and
     * suggest areas instead of showing stale ones.
     */
    private fun showSearchResults(searchTracks: SearchResult?, obreLioSearchResult: ListPage<MusicSet>?) {
        val view = view ?: return
        view.showObreLio(obreLioSearchResult)
        if (searchTracks == null) {
            clearSearchResults()
        } else {
            showSearchResult(searchTracks)
        }
    }

    /**
     * Offline takes precedence, so a 404 received while offline still shows the offline state.
     */
    private fun showSearchError(error: Throwable, query: String) {
        if (isOffline()) {
            view?.showOffline()
        } else if (isNotFound(error)) {
            view?.showNotFound(query)
        } else {
            view?.showError()
        }
    }

    private fun showSearchResult(searchResult: SearchResult) {
        setTracks(searchResult.tracks)
        view?.showArtist(searchResult.artist)
        view?.showSuggests(searchResult.suggests)
    }

    private fun setTracks(tracks: ListPage<Track>) {
        this.tracks = tracks
        subscribeToTrackList(tracks)
    }

    /**
     * If no view is attached, tracksJob becomes null and nothing is collected. The flow upstream
     * runs on IO, items reach the view on Main, and empty lists are skipped so the view is never
     * cleared by an empty emission.
     */
    private fun subscribeToTrackList(paginationList: ListPage<Track>) {
        this.tracksJob?.cancel()
        this.tracksJob = view?.let { attachedView ->
            attachedView.hideLoadMore()
            attachedView.lifecycleScope.launch(Dispatchers.Main) {
                paginationList.loadedItemsFlow()
                    .flowOn(Dispatchers.IO)
                    .filterNot { it.isEmpty() }
                    .collect { tracks ->
                        if (isActive) {
                            attachedView.showTracks(tracks)
                        }
                    }
            }
        }
    }

    private fun runSearch(query: String) {
        val view = view ?: return

        searchJob?.cancel()
        searchJob = null

        historyJob?.cancel()
        historyJob = null

        resetResultViews(view)
        view.showLoading()

        // Both requests are async children of this job, so cancelling searchJob on a newer query
        // cancels them too.
        searchJob = view.lifecycleScope.launch(Dispatchers.Main) {
            val tracksDef = async {
                searchRepository.search(query)
            }
            // The music sets request gets up to 5 seconds; past that no music sets are used
            val obreLioDef = async {
                withTimeoutOrNull(5000) {
                    getObreLioUseCase.execute(searchQuery = query, page = 1, size = 5)
                }
            }
            try {
                val tracksResult = tracksDef.await()
                val obreLioResult = obreLioDef.await()
                // The search fails only when neither source returned anything, and the track error
                // is what gets reported. With tracks null but music sets present, the music sets
                // are shown and the track views are cleared.
                if (tracksResult.data == null && obreLioResult?.value == null) {
                    throw tracksResult.error!!
                }
                val searchTracks = tracksResult.data
                val obreLioSearchResult = obreLioResult?.value
                showSearchResults(searchTracks, obreLioSearchResult)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                showSearchError(error, query)
                // Cancelling after the error is shown also stops any child request still running.
                cancel()
            } finally {
                // Only the current search hides the loading indicator.
                if (searchJob === coroutineContext[Job]) view.hideLoading()
            }
        }
    }

    /**
     * The view reference is dropped before the jobs are cancelled, so later calls that go through
     * this.view do nothing.
     */
    override fun onDestroy() {
        view = null
        historyJob?.cancel()
        historyJob = null

        searchJob?.cancel()
        searchJob = null
    }

    override fun attachView(view: SearchResultsView) {
        this.view = view
        loadSearchHistory()
    }

    override fun onTrackDownloadClicked(track: Track, withCounter: Boolean) {
        clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter)
    }

    /**
     * The whole current track list becomes the play queue, and the track is played only in the
     * callback once the queue is set. Nothing happens when there are no results.
     */
    override fun onTrackPlayPauseClicked(track: Track, position: Int) {
        view?.lifecycleScope?.launch {
            tracks?.let {
                changePlayQueueUseCase.setNewQueueList(it) { _ ->
                    clickOnTrackToPlayOrPauseUseCase.playTrack(track, position)
                }
            }
        }
    }

    /**
     * The items already loaded are shown at once. The next page then reaches the view through the
     * tracksJob collector, not from this call.
     */
    override fun onLoadMore() {
        val paginationList = tracks ?: return
        if (!paginationList.hasNextPage()) return
        val view = view ?: return
        view.showMoreTracks(paginationList.getLoadedItems())
        view.lifecycleScope.launch {
            paginationList.loadMore()
        }
    }

    override fun onQueryChanged(query: String) {
        // Whitespace-only input counts as blank and returns to history.
        if (query.isBlank()) {
            searchJob?.cancel()
            searchJob = null
            loadSearchHistory()
        } else {
            runSearch(query)
        }
    }

    override fun onClearHistory() {
        searchRepository.clearHistory()
    }

    override fun onResume() {
        Analytics.tracker.track(SearchScreenEvent.Resumed)
    }

    companion object
}
