/*
 * Drives the playlists screen: it loads playlists on an IO coroutine and shows them on the main
 * thread, removes user playlists with an undo message, and adds tracks back through
 * removePlaylist. View calls happen only while a view is attached. attachView subscribes to
 * refresh requests, which are throttled to one per second and each run onCreatePlaylistClicked.
 * detachView cancels the pending load and drops that subscription. Removal, adding tracks back and
 * the create click each call backupManager.backup().
 */
package app.playlists.presentation

import android.annotation.SuppressLint
import app.bridge.CacheStore
import app.playlist.data.PlaylistRepository
import app.playlist.domain.PlaylistUseCase
import app.playlist.model.Playlist as ViewPlaylist
import app.playlist.picker.PlaylistPresenter
import app.playlist.picker.PlaylistView
import app.playback.Analytics
import app.playback.ClickBinding as PlaylistModel
import app.playback.PlaylistPlayedEvent
import app.analytics4.EventParams
import analytics2.EventLogger
import com.app.data.source.PlaylistContract
import app.coroutines.PresenterCoroutineScope as PresenterScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import net.solnoto.core.model.Track
import app.logging3.Logger2

/**
 * launch in this class runs on Dispatchers.IO through the delegated scope.
 */
class PlaylistsPresenter(
    val playlistsInteractor: PlaylistRepository,
    val backupManager: CacheStore,
    private val eventLogger: EventLogger?,
    private val getPlaylistUseCase: PlaylistUseCase
) : PlaylistPresenter, CoroutineScope by PresenterScope(Dispatchers.IO) {

    var view: PlaylistView? = null
        private set
    /**
     * Holds the latest load so a new load or detach can cancel it before it reaches the view.
     */
    private var loadJob: Job? = null

    private val compositeDisposable = CompositeDisposable()
    private val refreshSubject = PublishSubject.create<RefreshSignal>()
    /**
     * One signal object is reused for every refresh, since it carries no data.
     */
    private val refreshSignal = RefreshSignal()

    override fun loadPlaylists() {
        loadJob?.cancel()
        loadJob = launch {
            val result = getPlaylistUseCase.getPlaylists()
            // When data is null the view is left as it was.
            val playlists = result.data
            withContext(Dispatchers.Main) {
                if (playlists != null) {
                    view?.showPlaylists(playlists)
                }
            }
        }
    }

    override fun movePlaylist(playlistId: Long, newPosition: Int) {
        playlistsInteractor.setPosition(playlistId, newPosition)
    }

    override fun attachView(view: PlaylistView) {
        this.view = view
        subscribeToRefreshSignals()
    }

    override fun detachView() {
        loadJob?.cancel()
        view = null
        // clear(), unlike dispose(), leaves the container usable, so a later attachView can
        // subscribe again.
        compositeDisposable.clear()
    }

    @SuppressLint("CheckResult")
    override fun onRemovePlaylistClicked(playlist: ViewPlaylist, position: Int) {
        Logger2.info(TAG, "remove playlist clicked ${playlist.name} $position")
        // Playlists that are not user playlists are ignored.
        if (!isLocalPlaylist(playlist.id)) return

        val playlistId = playlist.id
        // The lookup takes an Int, so the Long id is narrowed; if no model is found, nothing is
        // removed.
        val playlistModel = playlistsInteractor.getItemById(playlistId.toInt()) ?: return

        // The tracks are fetched before removal so the undo message can carry them.
        playlistsInteractor.searchTracks(null, playlistId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tracks ->
                val itemViews = this.view ?: return@subscribe
                itemViews.removePlaylistAt(position)
                playlistsInteractor.removePlaylist(playlist.id)
                backupManager.backup()
                itemViews.showUndoMessage(playlistModel, tracks)
            }
    }

    override fun onPlaylistClicked(playlist: ViewPlaylist) {
        view?.openPlaylist(playlist)
    }

    @SuppressLint("CheckResult")
    override fun removePlaylist(playlist: PlaylistModel, playlistTracks: List<Track>) {
        Logger2.info(TAG, "playlist removing declined ${playlist.name}")
        view?.let {
            // The id comes from the model, so the tracks are added to whatever id the repository
            // resolves for it.
            val playlistId = playlistsInteractor.getIdOf(playlist)
            Analytics.send(PlaylistPlayedEvent(playlistId))
            Completable.wrap(playlistsInteractor.addTracks(
                playlistId,
                playlistTracks,
                null
            ))
                .doOnComplete { loadPlaylists() }
                .subscribe { backupManager.backup() }
        }
    }

    override fun requestRefresh() {
        val preservedView = this.view

        // Without an attached view the signal is dropped, not queued.
        if (preservedView != null) {
            refreshSubject.onNext(refreshSignal)
        }
    }

    override fun onEmptyStateAction() {
        view?.hideDeleteButton()
    }

    fun onCreatePlaylistClicked() {
        view?.let {
            it.showCreatePlaylistDialog()
            // The backup runs right after the dialog is shown, before any playlist is created.
            backupManager.backup()

            val parameters = EventParams()
            parameters.putParam("section_name", "Playlists")
            eventLogger?.logEventWithParameters("create_playlist_click", parameters)
        }
    }

    override fun onPlaylistUpdated(playlistId: Long) {
        if (isLocalPlaylist(playlistId)) {
            view?.showDeleteButton()
        }
    }

    private fun isLocalPlaylist(playlistId: Long): Boolean {
        // All ownership checks in this class go through this test.
        return PlaylistContract.isUserPlaylist(playlistId)
    }

    /**
     * throttleFirst opens a one-second window at each handled signal: signals at 0 ms, 300 ms and
     * 1200 ms give handlers at 0 ms and 1200 ms, with 300 ms dropped.
     */
    private fun subscribeToRefreshSignals() {
        // Only the first signal within each second is handled
        val refreshObservable = refreshSubject
            .hide()
            .throttleFirst(1, TimeUnit.SECONDS)

        compositeDisposable.add(
            refreshObservable.subscribe { onCreatePlaylistClicked() }
        )
    }

    /**
     * Marker type with no state; only its emission matters.
     */
    private class RefreshSignal

    companion object {
        private const val TAG = "PlaylistsPresenter"
    }
}
