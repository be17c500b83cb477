/*
 * Runs a music set detail screen. It loads the set by deep-link URL or by id, shows its tracks
 * page by page, and downloads the set's tracks into a local playlist. attachView must come before
 * startLoadData, download or anything else that casts the stored view; detach drops the view and
 * context and cancels the four jobs. Loading goes startLoadData, then loadData, then
 * setupCurrentList, which fills musicSet, playlistId and tracksResult before pages are collected.
 * Downloads are queued through DownloadService, with a result listener keyed by the set id;
 * onMusicSetDownloaded and onDeleteClicked remove that listener.
 */
package app.dravator

import android.content.Context
import androidx.lifecycle.lifecycleScope
import analytics2.EventLogger
import app.analytics4.EventParams
import app.bridge.DriveBackupScheduler
import app.coroutines.PresenterCoroutineScope as PresenterScope
import app.data.track.TrackRepository
import app.download.DownloadResultReceiver
import app.flags.mapping.toListPage
import app.interactors.BillingStatusChecker
import app.flags.mapping.PlayQueueInteractor
import app.logging3.AppLogger
import app.playback.Analytics
import app.playback.MusicSetPage
import app.playback.Playlist
import app.playlist.data.PlaylistDao
import share.ShareHelper
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import app.track.constraint.TrackConstraints
import com.app.download.DownloadService
import com.app.services.CommonResultReceiver
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage
import repository.MusicSetDetailRepositoryApi as EventRepository
import result.HttpException
import retrofit2.HttpException as ResponseException
import result.ResultWrapper
import result.toResultWrapper
import java.util.LinkedHashSet

/**
 * Implements CoroutineScope through PresenterScope, but every launch here uses the view's
 * lifecycleScope instead.
 */
class MusicSetDetailPresenter(
    private val backupManager: DriveBackupScheduler,
    private val getMusicSetDetailUseCase: EventRepository,
    private val playlistInteractor: PlaylistDao,
    private val eventLogger: EventLogger,
    private val trackConstraintHelper: TrackConstraints,
    private val solnotoLogger: AppLogger,
    private val checkPremiumUseCase: BillingStatusChecker,
    private val trackRepository: TrackRepository,
    private val changePlayQueueUseCase: PlayQueueInteractor,
    private val clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
) : MusicSetPresenter, CoroutineScope by PresenterScope() {

    private var view: MusicSetView? = null

    /**
     * -1 means not set yet; loadMusicSet fills it, and it becomes the receiver key string and the
     * MusicSetPage value.
     */
    private var musicSetId: Long = -1
    /**
     * A value of 0 or less means no playlist yet, so addTracksToPlaylist creates one;
     * onDeleteClicked sets it back to -1.
     */
    private var playlistId: Long = -1
    /**
     * When non-null, setupCurrentList looks the set up by this URL instead of by musicSetId.
     */
    private var musicSetUrl: String? = null

    /**
     * Set to null by refresh; while it holds no data, onTrackItemClick does nothing.
     */
    private var tracksResult: ResultWrapper<ListPage<Track>>? = null
    private var loadTracksJob: Job? = null
    private var loadDataJob: Job? = null
    private var setupJob: Job? = null
    private var downloadJob: Job? = null
    private var musicSet: MusicSet? = null
    /**
     * Holds the playlist-add subscriptions of downloads; disposables.clear() drops them when the
     * playlist is deleted.
     */
    private val disposables = CompositeDisposable()
    /**
     * The same listener object is reused, so adding it and removing it by set id both refer to it.
     */
    private val downloadListener: DownloadResultReceiver.DownloadListener = PresenterBoolListener(this)
    /**
     * Null before attachView and after detach; the download, receiver and cancel steps then
     * quietly skip their work.
     */
    private var context: Context? = null

    /**
     * The view attached now, read on every access; a cast of null here throws.
     */
    private val presenterView get() = requireView()
    private fun getViewInstance() = presenterView

    fun requireView() = view as MusicSetView

    fun onMusicSetDownloaded(@Suppress("UNUSED_PARAMETER") downloaded: Boolean) {
        solnotoLogger.debug(TAG, "onMusicSetDownloaded")
        unregisterDownloadReceiver()
    }

    fun onDownloadStarted(downloadableTrackSet: Set<Track>) {
        // Queuing, receiver registration and logging all need a loaded set; the per-track debug
        // lines run in every case.
        musicSet?.let {
            startDownloadSet(downloadableTrackSet)
            registerDownloadReceiver(it.id)
            logDownloadAll(it)
        }
        for (track in downloadableTrackSet) {
            solnotoLogger.debug(TAG, "Download track: ${track.title} url: ${track.url}")
        }
    }

    fun playOrPauseTrack(track: Track, position: Int, @Suppress("UNUSED_PARAMETER") isUpdated: Boolean) {
        clickOnTrackToPlayOrPauseUseCase.playTrack(track, position)
    }

    /**
     * Example: the view has 10 tracks, 4 are unloaded and none has rank 1, so 4 != 10 and
     * hideError runs; if all 10 were unloaded, showNoAvailableTracks runs. Either way the tracks
     * still go into the playlist, but that subscription is not kept in disposables.
     */
    private fun downloadUnloadedTracks(unloadedTrackSet: Set<Track>) {
        val downloadableTrackSet = filterDownloadable(unloadedTrackSet)
        if (downloadableTrackSet.isNotEmpty()) {
            // Kept in disposables so that deleting the playlist through onDeleteClicked disposes a
            // pending add.
            disposables.add(
                addTracksToPlaylist()
                    .subscribe(PresenterRunnable(this, downloadableTrackSet)),
            )
            return
        }

        // none of the unloaded tracks may be downloaded
        if (unloadedTrackSet.size == getViewInstance().tracks.size) {
            getViewInstance().showNoAvailableTracks()
        } else {
            getViewInstance().hideError()
        }
        addTracksToPlaylist().subscribe()
    }

    /**
     * Only tracks whose rank is exactly 1 are kept, in input order; empty input gives an empty
     * set.
     */
    private fun filterDownloadable(set: Set<Track>): Set<Track> {
        val downloadableSet = LinkedHashSet<Track>(set.size)
        for (track in set) {
            val trackStatus = trackConstraintHelper.rank(track)
            if (trackStatus == 1) {
                downloadableSet.add(track)
            }
        }
        return downloadableSet
    }

    private fun getUnloadedTracks(): Set<Track> {
        val allTracksSize = getViewInstance().tracks.size
        val unloadedTrackList = LinkedHashSet<Track>(allTracksSize)
        solnotoLogger.debug(TAG, "All track$allTracksSize")
        // Reads by index with getOrNull, so missing entries are skipped; the result keeps view
        // order and collapses equal tracks.
        for (i in 0 until allTracksSize) {
            val track = getViewInstance().tracks.getOrNull(i)
            if (track != null && !isDownloadedOrQueued(track)) {
                unloadedTrackList.add(track)
            }
        }
        return unloadedTrackList
    }

    private fun isDownloadedOrQueued(track: Track): Boolean {
        return track.status == Track.DownloadStatus.READY ||
            track.status == Track.DownloadStatus.QUEUED_FOR_DOWNLOAD
    }

    /**
     * Both HTTP error types count: the result type through its code property, Retrofit's through
     * code().
     */
    private fun isNotFound(error: Throwable): Boolean {
        return error is HttpException && error.code == 404 ||
            error is ResponseException && error.code() == 404
    }

    /**
     * A CancellationException is rethrown so that a load cancelled by startLoadData or detach is
     * not shown as an error; finally uses view? because the view may already be gone.
     */
    private suspend fun loadData() {
        try {
            getViewInstance().showLoading()

            getViewInstance().hideContent()

            tracksResult = setupCurrentList()

            // A missing value without an error is turned into a 404 so handleLoadError() shows the
            // empty state instead of the generic error.
            if (tracksResult?.data == null) {
                throw tracksResult?.error ?: HttpException(404)
            }

            tracksResult?.data?.let {
                // The previous page collection is cancelled first, so only the newest list feeds
                // the view.
                loadTracksJob?.cancel()
                loadTracksJob = getViewInstance().lifecycleScope.launch {
                    it.observeLoadedItems().flowOn(Dispatchers.IO).collect { page ->
                        if (page.isNotEmpty() && isActive) {
                            getViewInstance().hideLoading()
                            getViewInstance().showTracks(page)
                        }
                    }
                }
            }
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            handleLoadError(err)
        } finally {
            view?.hideLoading()
        }
    }

    private fun logDownloadAll(musicSet: MusicSet) {
        val eventParams = EventParams()
        val musicsetNameParameter = "musicset_name"
        eventParams.putParam(musicsetNameParameter, musicSet.name)
        eventLogger.logEventWithParameters("download_all_musicset", eventParams)
    }

    private fun loadPlaylistId(musicSet: MusicSet) {
        // The playlist is found by the set id as a string, the same string addTracksToPlaylist
        // passes to Playlist.create.
        playlistId = playlistInteractor.getPlaylistIdByName(musicSet.id.toString())
    }

    private suspend fun setupCurrentList(): ResultWrapper<ListPage<Track>> {
        // A deep-link URL takes precedence over the id.
        val url = musicSetUrl ?: return setupCurrentListById()
        return setupCurrentListByUrl(url)
    }

    private suspend fun setupCurrentListByUrl(nonNullMusicSetUrl: String): ResultWrapper<ListPage<Track>> {
        val detail = getMusicSetDetailUseCase.getMusicSetDetailByUrl(nonNullMusicSetUrl).toResultWrapper()

        musicSet = detail.data?.also {
            // The set header is shown before any tracks arrive.
            getViewInstance().showMusicSet(it)
        }

        musicSet?.let {
            // On the URL path this also records the set id, which later receiver keys and
            // MusicSetPage use.
            loadMusicSet(it.id)
            loadPlaylistId(it)
        }

        // The message and error are copied through; data is null when the detail or its tracks are
        // missing, and loadData then throws.
        return ResultWrapper(
            detail.data?.tracks?.toListPage(),
            detail.message,
            detail.error,
        )
    }

    private suspend fun setupCurrentListById(): ResultWrapper<ListPage<Track>> {
        val detail = getMusicSetDetailUseCase.getMusicSetDetailById(musicSetId.toString()).toResultWrapper()
        musicSet = detail.data?.also {
            getViewInstance().showMusicSet(it)
        }

        musicSet?.let { loadPlaylistId(it) }
        return ResultWrapper(
            detail.data?.tracks?.toListPage(),
            detail.message,
            detail.error,
        )
    }

    private fun handleLoadError(error: Throwable) {
        if (isNotFound(error)) {
            getViewInstance().showEmptyState()
        } else {
            getViewInstance().showError()
        }
    }

    private fun startDownloadSet(unloadedTrackSet: Set<Track>) {
        // Cancels an earlier queueing job so that two jobs never mark the same tracks at once.
        downloadJob?.cancel()
        downloadJob = view?.lifecycleScope?.launch {
            val context = this@MusicSetDetailPresenter.context
            if (context != null) {
                for (track in unloadedTrackSet) {
                    // Each track is marked queued and saved before its request, so
                    // getUnloadedTracks and cancelQueuedDownloads see it as queued.
                    track.status = Track.DownloadStatus.QUEUED_FOR_DOWNLOAD
                    trackRepository.insertTrack(track)
                    DownloadService.requestDownload(
                        context,
                        track,
                        Analytics.tracker.getWebPage(),
                        checkPremiumUseCase.isPremium(),
                    )
                }
            }
        }
    }

    private fun registerDownloadReceiver(musicSetId: Long) {
        context?.let { context ->
            val resultReceiver: CommonResultReceiver =
                DownloadResultReceiver.getInstance(context)
                    .apply { addListener(downloadListener, musicSetId.toString()) }
                    .resultReceiver

            DownloadService.registerResultReceiver(context, resultReceiver)
        }
    }

    private fun unregisterDownloadReceiver() {
        // Checked first so that removing the listener never creates the receiver instance.
        if (DownloadResultReceiver.isInitialized()) {
            context?.let { context ->
                DownloadResultReceiver.getInstance(context).removeListener(musicSetId.toString())
            }
        }
    }

    private fun cancelQueuedDownloads() {
        // Only the set's own tracks that are queued or whose last download failed are cancelled,
        // not the view's list.
        context?.let { context ->
            musicSet?.tracks?.let { tracks ->
                for (track in tracks) {
                    if (track.status != Track.DownloadStatus.QUEUED_FOR_DOWNLOAD &&
                        track.status != Track.DownloadStatus.FAILED_LAST_DOWNLOAD
                    ) {
                        continue
                    }
                    DownloadService.requestCancel(context, track)
                }
            }
        }
    }

    // Creates the playlist for the set when it does not exist yet and adds the view's tracks to it
    private fun addTracksToPlaylist(): Completable {
        // trackIds stays null when the playlist was just created or musicSet is missing; in that
        // second case playlistId is left at its old value of 0 or less.
        val trackIds: Set<Long>?
        if (playlistId > 0) {
            trackIds = playlistInteractor.getTrackIds(playlistId)
        } else {
            musicSet?.let {
                val playlist = Playlist.create(it.imageUrlSquare200, it.id.toString(), it.about)
                playlist.setImageUrl(it.imageUrlSquare200)
                playlistId = playlistInteractor.insertPlaylist(playlist)
            }
            trackIds = null
        }
        // The web page is set here as a side effect, before anyone subscribes to the returned
        // Completable.
        Analytics.tracker.setWebPage(MusicSetPage(musicSetId))
        // Results are moved onto the main thread so that subscribers can touch the view.
        return Completable.wrap(playlistInteractor.addTracks(playlistId, getViewInstance().tracks, trackIds))
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun refresh() {
        // Clearing the result first makes item clicks do nothing until the new load stores its
        // data.
        tracksResult = null
        startLoadData()
    }

    override fun playTrack(track: Track, withCounter: Boolean) {
        clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter, Analytics.tracker.getWebPage())
    }

    override fun onTrackItemClick(track: Track, position: Int) {
        // The play queue is replaced with the loaded page first; the callback then plays or pauses
        // the clicked track.
        view?.lifecycleScope?.launch {
            tracksResult?.data?.let {
                changePlayQueueUseCase.setNewQueueList(it) { isUpdated ->
                    playOrPauseTrack(track, position, isUpdated)
                }
            }
        }
    }

    override fun onDeleteClicked(deletePlaylist: Boolean) {
        solnotoLogger.debug(TAG, "Request cancel")
        // The listener goes first; the playlist is removed only when asked and when one exists,
        // while queued downloads are cancelled in every case.
        unregisterDownloadReceiver()
        if (deletePlaylist && playlistId > 0) {
            disposables.clear()
            playlistInteractor.removePlaylist(playlistId)
            playlistId = -1
        }
        cancelQueuedDownloads()
    }

    override fun download() {
        val unloadedTrackList = getUnloadedTracks()
        if (unloadedTrackList.isEmpty()) {
            getViewInstance().hideError()
        } else {
            downloadUnloadedTracks(unloadedTrackList)
        }
        // A backup is requested whether or not any track was downloaded.
        backupManager.backup()
    }

    override fun attachView(view: MusicSetView, context: Context) {
        // Must come before any method that reads the view or the context.
        this.context = context
        this.view = view
    }

    override fun loadMusicSet(id: Long) {
        musicSetId = id
    }

    override fun detach() {
        // Cancels jobs and drops the view and context.
        view = null
        context = null
        loadTracksJob?.cancel()
        loadDataJob?.cancel()
        setupJob?.cancel()
        downloadJob?.cancel()
    }

    override fun shareMusicSet(context: Context) {
        musicSet?.let {
            ShareHelper(eventLogger).shareMusicSet(it, context)
        }
    }

    override fun startLoadData() {
        // A previous load is cancelled; loadData rethrows that cancellation rather than showing an
        // error.
        loadDataJob?.cancel()
        loadDataJob = getViewInstance().lifecycleScope.launch { loadData() }
    }

    override fun openDeepLink(url: String?) {
        musicSetUrl = url
    }

    override fun getMusicSet(): MusicSet? {
        return musicSet
    }

    companion object {
        private const val TAG = "MusicSetDetailFragment"
    }
}
