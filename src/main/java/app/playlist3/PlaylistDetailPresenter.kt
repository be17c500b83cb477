/*
 * Drives a playlist detail screen: it loads the playlist's tracks into the attached view, runs a
 * debounced search inside the playlist, saves or removes the playlist, and passes the loaded
 * tracks to the play queue when a track is played. attachView must be called first, because every
 * load and search step is keyed by the stored playlistId and is skipped while that id is null.
 * Track loading runs as a coroutine on the view's lifecycleScope, with at most one job kept in
 * tracksJob. Search and save use RxJava, and search subscriptions live in disposables, whose size
 * also tells whether a search is active. Failures from both paths go to handleError, which usually
 * reloads the tracks.
 */
package app.playlist3

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.lifecycle.lifecycleScope
import app.bridge.CacheStore
import app.flags.mapping.PlaceProvider
import app.flags.mapping.PlayQueueInteractor
import app.playback.Analytics
import app.playlist.data.PlaylistRepository
import app.playlist.view.PlaylistPresenter
import app.playlist.view.PlaylistView
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import com.app.data.source.PlaylistContract
import free.solnoto.net.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.flags.mapping.toListPage
import app.playback.PlaylistPlayedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.PlaylistDetailLoaderProvider
import validation.PlaylistValidationException as PlaylistLoadException
import net.solnoto.core.model.Track
import java.util.concurrent.TimeUnit

class PlaylistDetailPresenter(
    val playlistsInteractor: PlaylistRepository,
    private val playlistDetailLoaderProvider: PlaylistDetailLoaderProvider,
    val backupManager: CacheStore,
    val resources: Resources,
    private val changePlayQueueUseCase: PlayQueueInteractor,
    private val clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
    private val getCurrentPlayingTrackPlaceUseCase: PlaceProvider
) : PlaylistPresenter {

    /**
     * The attached screen, null after detachView; most handlers return early while it is null.
     */
    var view: PlaylistView? = null
        private set

    private var tracksJob: Job? = null

    private var playlistId: Long? = null

    /**
     * Last non-empty list rendered by the loader; a play click builds the queue from it, so before
     * any such load a play click does nothing.
     */
    private var tracksState: ImmutableList<Track>? = null

    private val disposables = CompositeDisposable()

    /**
     * A PlaylistLoadException with count 0 shows retry and an empty-playlist message; any other
     * failure, including that exception with a non-zero count, shows a change error, clears the
     * search and reloads the tracks.
     */
    fun handleError(throwable: Throwable) {
        val localView = view ?: return
        if (throwable is PlaylistLoadException) {
            if (throwable.count == 0) {
                localView.showRetry()
                localView.showMessageRes(R.string.playlist_empty_message)
            } else {
                localView.showMessageRes(R.string.playlist_detail_change_error)
                localView.clearSearch()
                startTracksLoader()
            }
        } else {
            localView.showMessageRes(R.string.playlist_detail_change_error)
            localView.clearSearch()
            startTracksLoader()
        }
    }

    /**
     * State codes 1 and 2 are compared as they stand; onBackPressed picks its branch by them.
     */
    private fun isViewStateReady(): Boolean {
        return view != null && view?.getState() == 1
    }

    private fun isViewStateEmpty(): Boolean {
        return view != null && view?.getState() == 2
    }

    /**
     * An empty result only hides the progress, leaving the shown tracks and tracksState untouched,
     * so the previous list stays playable.
     */
    private fun renderTracks(playlistData: List<Track>) {
        val view = view ?: return
        view.hideKeyboard()
        if (playlistData.isNotEmpty()) {
            view.showTracks(playlistData)

            tracksState = playlistData.toImmutableList()

        } else {
            view.hideProgress()
        }
    }

    private fun showPlaylistInfo() {
        val view = view ?: return
        view.setPlaylistUserInfo(playlistsInteractor.getUserInfo())
        view.clearSearch()
        startTracksLoader()
    }

    /**
     * Does nothing before attachView has set playlistId, and launches nothing while view is null;
     * cancelling the previous job first means only the latest load can render.
     */
    fun startTracksLoader() {
        playlistId?.let { playlistId ->
            tracksJob?.cancel()

            // The job belongs to the view's lifecycle scope, so it stops with that scope;
            // rendering is switched to the main dispatcher.
            tracksJob = view?.lifecycleScope?.launch {
                playlistDetailLoaderProvider.loadTracks(playlistId).also {
                    withContext(Dispatchers.Main) {
                        renderTracks(it)
                    }
                }
            }
        }
    }

    private fun cancelTracksLoader() {
        tracksJob?.cancel()
    }

    /**
     * Each call adds one subscription to disposables; the chain waits for 1000 ms of quiet, drops
     * repeated queries, trims, and searches this playlist, so input such as "  rock " queries
     * "rock".
     */
    private fun subscribeToSearch(playlistDetailView: PlaylistView) {
        playlistId?.let { playlistId ->
            // Keeps the latest untrimmed query for the empty-results message
            val lastSearchQuery = arrayOfNulls<String>(1)
            disposables.add(playlistDetailView.searchQueries()
                .debounce(SEARCH_DBOUNCE_MS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { searchQuery ->
                    lastSearchQuery[0] = searchQuery
                    searchQuery.trim()
                }
                .doOnNext {
                    // A blank query hides the search and is then dropped by the filter, so it
                    // never reaches searchTracks.
                    if (it.isNullOrEmpty()) {
                        view?.hideSearch()
                    }
                }
                .filter { it.isNotEmpty() }
                .flatMapSingle { query -> playlistsInteractor.searchTracks(query, playlistId) }
                .subscribe({ tracks ->
                    view?.let { view ->
                        view.showSearchResult(tracks)
                        // Only an empty result gets the highlighted section title, which uses the
                        // raw query stored above.
                        if (tracks.isEmpty()) {
                            SearchHighlighter.highlightSearchMatch(
                                view,
                                lastSearchQuery,
                                resources.getString(R.string.inside_pl_search_empty_section)
                            )
                        }
                    }
                }, { cause ->
                    handleError(cause)
                })
            )
        }
    }

    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Saves the view's current tracks; on success it backs up, clears the search and reloads.
     * Errors go to handleError. The subscription is not added to disposables.
     */
    @SuppressLint("CheckResult")
    private fun updatePlaylist() {
        val view = view ?: return
        val tracks = view.getTracks()

        Completable.wrap(playlistsInteractor.addTracksLater(view.getPlaylistUserInfo(), tracks))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.view?.let {
                    backupManager.backup()
                    it.clearSearch()
                    startTracksLoader()
                }
            }, {
                cause->
                handleError(cause)
            })

        // Runs right away, without waiting for the save; if this playlist is the one playing, the
        // play queue is replaced with the edited list.
        if (getCurrentPlayingTrackPlaceUseCase() == playlistId?.let(::PlaylistPlayedEvent)){
            view.lifecycleScope.launch {
                changePlayQueueUseCase.changeCurrentQueueList(tracks.toListPage())
            }
        }
    }

    /**
     * Only stores the view and id; loading and search start from later callbacks.
     */
    override fun attachView(view: PlaylistView, playlistId: Long) {
        this.view = view
        this.playlistId = playlistId
    }

    override fun detachView() {
        this.view = null
    }

    override fun onEditStarted() {
        val view = view ?: return
        view.hideRetry()
        view.showError()
        subscribeToSearch(view)
    }

    /**
     * Clearing first leaves a single active search subscription.
     */
    override fun onSearchOpened() {
        disposables.clear()
        view?.let { subscribeToSearch(it) }
    }

    override fun onTrackDownloadClicked(track: Track, withCounter: Boolean) {
        clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter)
    }

    /**
     * The queue is set from tracksState first, and the clicked track is played only in the
     * callback after that.
     */
    override fun onTrackPlayPauseClicked(
        track: Track,
        position: Int,
        withCounter: Boolean
    ) {
        val view = view ?: return
        view.lifecycleScope.launch {
            tracksState?.let {
                changePlayQueueUseCase.setNewQueueList(it.toListPage()) {
                    clickOnTrackToPlayOrPauseUseCase.playTrack(track, position)
                }
            }
        }

    }

    override fun onSelectionCancelled() {
        // A non-empty disposables set means a search subscription exists; after clearing, the size
        // is 0, so repeated calls do nothing.
        if (disposables.size() > 0) {
            clearDisposables()
            view?.hideTracks()
            view?.hideSearch()
        }
    }

    override fun onPlaylistClosed() {
        val view = view ?: return
        playlistsInteractor.clearCache()
        view.close()
    }

    /**
     * Cancelling the pending load keeps a running load from rendering over the list that was just
     * saved.
     */
    override fun onSaveClicked() {
        val view = view ?: return
        view.clearSearch()
        val tracks = view.getTracks()
        playlistsInteractor.updateTracks(view.getPlaylistUserInfo(), tracks)
        cancelTracksLoader()
    }

    override fun onLocalPlaylistAction() {
        val view = view ?: return
        // Copied to a local so the check below uses one stable value.
        val playlistId = playlistId
        playlistId?.let {
            // Shows the empty view only for ids that PlaylistContract classes as user playlists.
            if (PlaylistContract.isUserPlaylist(playlistId)) {
                view.showEmptyView()
            }
        }
    }

    override fun onPlaylistResumed() {
        val view = view ?: return
        view.showSearch()
        startTracksLoader()
    }

    override fun onPlaylistRemoved() {
        playlistId?.let {
            // Non-positive ids skip removal and backup, but the view is still closed.
            if (it > 0) {
                playlistsInteractor.removePlaylist(it)
                backupManager.backup()
            }
            view?.close()
        }
    }

    override fun onBackPressed() {
        val view = view ?: return
        // State 1 shows progress while loading and otherwise reloads the playlist info; state 2
        // cancels the search; any other state is ignored.
        if (isViewStateReady()) {
            if (view.isLoading()) {
                view.showProgress()
            } else {
                showPlaylistInfo()
            }
        } else if (isViewStateEmpty()) {
            onSelectionCancelled()
        }
    }

    override fun onPlaylistUpdated() {
        updatePlaylist()
    }

    companion object {
        /**
         * Quiet period in milliseconds before a typed query is searched.
         */
        private const val SEARCH_DBOUNCE_MS = 1000L
    }
}
