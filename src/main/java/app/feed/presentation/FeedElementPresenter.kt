/*
 * Presents a paginated feed to a PlaylistTracksView. It loads the feed pagination list through the
 * interactor in the view's lifecycleScope, hands it to the view and remembers the first element.
 * reload fetches again and shows the retry button when the new first element differs from the
 * remembered one. Track clicks replace the play queue with a FeedTrackPaginationList built from
 * the last successful load, then play the track. Errors map to view states by type and network
 * availability. attach must come first, because every job launches in the attached view's scope,
 * and detach cancels both jobs.
 */
package app.feed.presentation

import android.content.res.Resources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.cipher.StatusCheck
import pagination.ContentId
import pagination.MusicSetPageExtra as ContentPage
import errors.FeedError
import app.feed.interactor.FeedElementCoroutineInteractor
import app.feed.model.FeedElement
import app.feed.model.FeedElementPaginationList
import app.feed.repository.FeedTrackPaginationList
import app.flags.mapping.PlayQueueInteractor
import app.logging3.Logger2
import result.ResultWrapper as Resource
import app.track.PlayTrackHandler
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track

/**
 * Presenter for feed elements.
 * @param interactor contains functions for getting feed elements.
 * @param changePlayQueueUseCase contains functions for changing play queue.
 * @param clickOnTrackToPlayOrPauseUseCase contains functions for playing or pausing a track.
 */
class FeedElementPresenter(
    private val interactor: FeedElementCoroutineInteractor,
    private val networkConnectionRepository: StatusCheck,
    private val changePlayQueueUseCase: PlayQueueInteractor,
    private val clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler
) : PlaylistTracksPresenter {

    companion object

    /**
     * Holds the initial or refresh load, which is cancelled whenever a newer one starts.
     */
    private var loadJob: Job? = null
    /**
     * Holds the reload check, which is joined, not cancelled, before the next check starts.
     */
    private var checkJob: Job? = null

    /**
     * Set from the first-element subscriptions; whether it is initialized decides if attach loads
     * and how reload treats a new element.
     */
    private lateinit var feedElement: FeedElement

    private var view: PlaylistTracksView? = null

    /**
     * Ranges from 0 to 0.3125 of screen height; with a 1600 px screen that is 0 to 500.
     */
    private var scrolledDistance = 0
    /**
     * Read once at construction from the system display metrics, not from the view's window.
     */
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Stays null until onLoadFinished runs, so clicks before the first successful load do nothing.
     */
    private var trackSelectionCallback: ContentId<Track, ContentPage>? = null

    override fun attach(view: PlaylistTracksView) {
        this.view = view
        // A load runs only while no first element has been stored, so re-attaching after one
        // arrived keeps the current state.
        if (!::feedElement.isInitialized) {
            loadNewFeedElements()
        }
    }

    override fun detach() {
        view = null
        loadJob?.cancel()
        checkJob?.cancel()
    }

    override fun onRetry() {
        view?.hideLoadMore()
    }

    override fun onRefresh() {
        loadNewFeedElements()
    }

    override fun onTrackClicked(track: Track, position: Int) {
        view?.lifecycleScope?.launch {
            trackSelectionCallback?.let { callback ->
                changePlayQueueUseCase.setNewQueueList(
                    paginationList = callback,
                    processResult = { _ -> playOrPauseTrack(track = track, position = position) }
                )
            }
        }
    }

    override suspend fun reload() {
        // Waits for the previous check so two checks never run at once.
        checkJob?.join()
        checkJob = view?.lifecycleScope?.launch {
            val tracksJob = async { fetchFeedElements() }
            try {
                val resourceResult = tracksJob.await()
                // When data is null the wrapped error is thrown, so the catch below reports it.
                val feedElementPaginationList = resourceResult.data ?: throw resourceResult.error!!
                feedElementPaginationList.loadFirstItemAndSubscribe(
                    action = { onFirstElementLoadSuccess(it) }
                )
            } catch (e: Exception) {
                onLoadError(e)
                // Cancels this check coroutine after the error has been reported.
                cancel()
            }
        }
    }

    private fun loadNewFeedElements() {
        loadJob?.cancel()
        loadJob = view?.lifecycleScope?.launch {
            withContext(Dispatchers.Main) {
                view?.hideRetryButton()
            }
            // Coroutine cancellation on the JVM throws java.util.concurrent.CancellationException,
            // so loads cancelled by detach or refresh land in the first catch.
            try {
                val resourceResult = withContext(Dispatchers.IO) { fetchFeedElements() }
                val feedElementPaginationList = resourceResult.data ?: throw resourceResult.error!!
                onLoadFinished(feedElementPaginationList)
            } catch (e: CancellationException) {
                // cancellation is not reported as a load error
            } catch (e: Exception) {
                onLoadError(e)
            }
        }
    }

    private suspend fun fetchFeedElements(): Resource<FeedElementPaginationList> =
        interactor.getFeedElementPaginationList()

    private suspend fun onLoadFinished(feedElementPaginationList: FeedElementPaginationList) {
        // This wrapper is what onTrackClicked passes as the new play queue source.
        trackSelectionCallback = FeedTrackPaginationList(feedElementPaginationList)
        view?.showTracks(feedElementPaginationList)
        feedElementPaginationList.loadFirstItemAndSubscribe(
            action = { feedElement -> this.feedElement = feedElement }
        )
    }

    private fun onFirstElementLoadSuccess(feedElement: FeedElement) {
        // The first reload before any element is stored just records it, with no comparison.
        if (this::feedElement.isInitialized) {
            updateFeedElement(feedElement)
        } else {
            this.feedElement = feedElement
        }
    }

    private fun updateFeedElement(feedElement: FeedElement) {
        // Uses FeedElement equality; any difference from the stored element shows the retry
        // button.
        if (this.feedElement != feedElement) {
            view?.showRetryButton()
        }
        this.feedElement = feedElement
    }

    private fun onLoadError(throwable: Throwable) {
        // With no attached view the error is dropped, so nothing is logged either.
        val view = view ?: return
        when (throwable) {
            is FeedError ->
                when (throwable) {
                    FeedError.ServerError -> view.showError()
                    FeedError.LockedError -> view.hideProgress()
                    is FeedError.Unknown ->
                        showLoadError(
                            error = throwable.throwable,
                            errorMessage = throwable.message
                        )
                    is FeedError.HttpError ->
                        showLoadError(errorMessage = "unknown http code: ${throwable.code}")
                }
            else ->
                if (networkConnectionRepository.isAvailable()) {
                    showLoadError(error = throwable)
                } else {
                    view.hideEmptyState()
                }
        }
    }

    /**
     * Logs the throwable and the message separately when each is present; the empty state is shown
     * in every case.
     */
    private fun showLoadError(error: Throwable? = null, errorMessage: String? = null) {
        if (error != null) {
            Logger2.logExceptionForObject(
                "FeedElementPresenter",
                "load feed element error",
                error
            )
        }
        if (errorMessage != null) {
            Logger2.debug(
                "FeedElementPresenter",
                "load feed element error: $errorMessage"
            )
        }
        view?.showEmptyState()
    }

    private fun playOrPauseTrack(track: Track, position: Int) {
        clickOnTrackToPlayOrPauseUseCase.playTrack(track, position)
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val scrollOffset = rv.computeVerticalScrollOffset()
        // Scrolling up (negative dy) grows the distance and scrolling down shrinks it, for example
        // 100 with dy -50 gives 150, and with dy 200 gives 0.
        scrolledDistance = max(0,
            min(
                (screenHeight * 0.3125f).toInt(),
                scrolledDistance - dy
            )
        )
        // The two conditions cannot both hold: hiding needs offset over 500 with dy below 0, which
        // fails both clauses of showing.
        when {
            shouldHideOnScroll(dy, scrollOffset) -> view?.showProgress()
            shouldShowOnScroll(dy, scrollOffset) -> view?.hideError()
        }
    }

    private fun shouldShowOnScroll(dy: Int, scrollOffset: Int): Boolean {
        // With a 1600 px screen the 0.25 threshold is 400, so showing needs offset under 500 or a
        // downward scroll with distance under 400.
        return scrollOffset < 500 || dy > 0 && scrolledDistance < screenHeight * 0.25f
    }

    private fun shouldHideOnScroll(dy: Int, scrollOffset: Int): Boolean {
        return scrollOffset > 500 && dy < 0 && scrolledDistance > screenHeight * 0.25f
    }
}
