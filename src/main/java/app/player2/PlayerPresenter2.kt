/*
 * Drives the player screen by wrapping a base PlayerPresenter. Playback state, position, duration,
 * play/pause, seeking and lifecycle observation are forwarded to that base presenter. Repeat and
 * shuffle toggles, skipping, download start and cancel, and loading a track from a Uri are handled
 * here. Repeat and shuffle go to PlayerModes first, then to the service's transport controls, and
 * then show in the attached view. The cached current track feeds skipping, downloads and the
 * shuffle position, and it is only filled in while currentTrackFlow is being collected.
 */
package app.player2

import android.content.Context
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import content.toContentId
import controls.PlayerState
import disposable.DisposableBag
import app.playlist.favorite.AddToFavoriteUseCase
import app.playlist.favorite.DeleteFromFavoriteUseCase
import free.solnoto.net.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.solnoto.core.model.Track
import app.playback.Analytics
import app.playback.EventSource
import app.playback.MusicServiceConnection
import app.player.listeners.PlayerModes
import app.flags.mapping.PlayQueueInteractor
import app.flags.mapping.PlayQueueRepository
import app.data.source.FileDataSource
import app.playlist.not_suggestion.AddToNotSuggestionUseCase
import app.playlist.not_suggestion.DeleteFromNotSuggestionUseCase
import app.cipher.DownloadManager
import app.cipher.TrackFactory
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import app.logging3.StringUtils

/**
 * Serves as both PlaybackController and PlayerPresenter, and anything it doesn't handle itself is
 * forwarded to basePresenter.
 */
class PlayerPresenter2(
    context: Context,
    private val musicServiceConnection: MusicServiceConnection,
    private val clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
    private val changePlayQueueUseCase: PlayQueueInteractor,
    private val playQueueRepository: PlayQueueRepository,
    private val playerPreferencesRepository: PlayerModes,
    private val deleteFromNotSuggestionUseCase: DeleteFromNotSuggestionUseCase,
    private val basePresenter: PlayerPresenter,
    private val deleteFromFavoriteUseCase: DeleteFromFavoriteUseCase,
    private val addToNotSuggestionUseCase: AddToNotSuggestionUseCase,
    private val addToFavoriteUseCase: AddToFavoriteUseCase
) : PlaybackController, PlayerPresenter {


    /**
     * Set by attachView and cleared by detach; every UI call goes through a safe call, so messages
     * and mode updates are dropped while no view is attached.
     */
    private var view: PlayerView? = null
    private val disposables = DisposableBag()
    /**
     * Holds the last track emitted by currentPlayingTrackFlow and stays null until that flow is
     * collected.
     */
    private var currentTrack: Track? = null
    /**
     * The interstitial and download cancellation use only this application context, and the
     * context argument itself is never stored.
     */
    private val appContext = context.applicationContext

    /**
     * onEach is lazy, so currentTrack is assigned only as a side effect of someone collecting
     * currentTrackFlow.
     */
    private val currentPlayingTrackFlow = basePresenter.currentTrackFlow.onEach {
        this.currentTrack = it
    }

    private fun showRepeatModeText(nextRepeatMode: PlayerState) {
        val resId = repeatModeLabelRes(nextRepeatMode)
        view?.showMessage(resId)
    }

    private fun showShuffleText(isShuffleEnabled: Boolean) {
        if (isShuffleEnabled) {
            view?.showMessage(R.string.shuffle)
        } else {
            view?.showMessage(R.string.shuffle_off)
        }
    }

    private fun applyRepeatMode(repeatMode: PlayerState) {
        saveRepeatMode(repeatMode)
        view?.onPlayerStateChanged(repeatMode)
    }

    private fun applyShuffleMode(shuffleMode: Boolean) {
        saveShuffleMode(shuffleMode)
        view?.onShuffleModeChanged(shuffleMode)
    }

    private fun trackApplicationEvent() {
        Analytics.track(EventSource.APPLICATION)
    }

    private fun showInterstitial() {
        StringUtils.showInterstitial(appContext, 70)
    }

    private fun loadRepeatMode(): PlayerState {
        return playerPreferencesRepository.getRepeatMode()
    }

    /**
     * Cycles from the stored mode, not the view's: Off gives Track, Track gives Playlist, and
     * Playlist gives Off.
     */
    private fun nextRepeatMode(): PlayerState {
        return when (loadRepeatMode()) {
            PlayerState.Off -> PlayerState.Track
            PlayerState.Track -> PlayerState.Playlist
            PlayerState.Playlist -> PlayerState.Off
        }
    }

    private fun repeatModeLabelRes(repeatMode: PlayerState): Int {
        return when (repeatMode) {
            PlayerState.Track -> R.string.repeat_track
            PlayerState.Playlist -> R.string.playlist_repeat
            PlayerState.Off -> R.string.repeat_off
        }
    }

    /**
     * Gives the value a shuffle toggle should switch to; a stored true yields false.
     */
    private fun isShuffleDisabled(): Boolean {
        return !isShuffleEnabled()
    }

    private fun isShuffleEnabled(): Boolean {
        return playerPreferencesRepository.getShuffleMode()
    }

    /**
     * The preference is written first, then the service is told; if transportControls is null (not
     * connected), only the preference changes.
     */
    private fun saveRepeatMode(nextRepeatMode: PlayerState) {
        playerPreferencesRepository.setRepeatMode(nextRepeatMode)
        musicServiceConnection.transportControls?.setRepeatMode(nextRepeatMode)
    }

    private fun saveShuffleMode(isShuffle: Boolean) {
        // indexOf returns -1 when currentTrack is null or not in the queue, and that -1 is passed
        // on unchanged.
        val position = playQueueRepository.getQueueTracks().indexOf(currentTrack)
        playerPreferencesRepository.setShuffleMode(isShuffle)
        musicServiceConnection.transportControls?.setShuffleModeAt(isShuffle, position)
    }

    /**
     * Removes only local subscriptions and the view; observers on basePresenter are removed
     * through stopObserving.
     */
    override fun detach() {
        disposables.clear()
        view = null
    }

    override fun skipToNext() {
        // Without a cached track nothing happens, not even the analytics event.
        val track = currentTrack
        if (track == null){
            return
        } else {
            trackApplicationEvent()
            // The analytics event is logged before the state check, so it is recorded even when
            // the skip is not sent.
            val state = getPlaybackState().value
            // A skip is sent only in buffering, playing, paused or stopped states; a null state or
            // any other state, such as none or error, ignores the tap.
            if (state != null && (state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_PAUSED || state.state == PlaybackStateCompat.STATE_STOPPED)) {
                musicServiceConnection.transportControls?.skipToNext()
            }
            return
        }
    }


    override fun skipToPrevious() {
        // Unlike skipToNext, this does not need a cached current track.
        trackApplicationEvent()
        val state = getPlaybackState().value
        if (state != null && (state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_PAUSED || state.state == PlaybackStateCompat.STATE_STOPPED)) {
            musicServiceConnection.transportControls?.skipToPrevious()
        }
    }

    override fun observe(lifecycleOwner: LifecycleOwner) {
        basePresenter.observe(lifecycleOwner)
    }

    override fun toggleShuffleMode() {
        val state = getPlaybackState().value
        if (state != null && (state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_PAUSED || state.state == PlaybackStateCompat.STATE_STOPPED)) {
            // Computed from the stored preference, so a toggle always flips the saved value
            // whatever the view shows.
            val nextMode = isShuffleDisabled()
            showInterstitial()
            applyShuffleMode(nextMode)
            showShuffleText(nextMode)
        }
    }

    override fun stopObserving(lifecycleOwner: LifecycleOwner) {
        basePresenter.stopObserving(lifecycleOwner)
    }


    /**
     * Calling resume right away makes a newly attached view show the stored shuffle and repeat
     * modes.
     */
    override fun attachView(view: PlayerView) {
        this.view = view
        resume()
    }

    /**
     * Needs an attached view and a track that is not READY; the false flag goes to the handler
     * unchanged.
     */
    override fun downloadCurrentTrack() {
        val view = view
        if (view != null) {
            val track = currentTrack
            if (track != null && track.status != Track.DownloadStatus.READY) {
                clickDownloadTrackUseCase.clickedOnDownloadTrack(track, false)
                return
            }
        }
    }

    override fun getPlaybackState(): LiveData<PlaybackStateCompat> {
        return basePresenter.getPlaybackState()
    }

    /**
     * Reads the modes from preferences on each call, so it reflects changes made by the toggles.
     */
    override fun resume() {
        view?.onShuffleModeChanged(isShuffleEnabled())
        view?.onPlayerStateChanged(loadRepeatMode())
    }

    override fun togglePlayPause() {
        return basePresenter.togglePlayPause()
    }

    override fun toggleRepeatMode() {
        val state = getPlaybackState().value
        if (state != null && (state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_PAUSED || state.state == PlaybackStateCompat.STATE_STOPPED)) {
            // Here the interstitial is shown before the next mode is read, which differs from
            // toggleShuffleMode; both still read the stored value.
            showInterstitial()
            val nextMode = nextRepeatMode()
            applyRepeatMode(nextMode)
            showRepeatModeText(nextMode)
        }
    }

    override val currentTrackFlow: Flow<Track?>
        get() = currentPlayingTrackFlow

    /**
     * Acts only on queued or downloading tracks; it resets that track object in place to progress
     * 0 and NOT_STARTED, so the UI sees it as not downloaded.
     */
    override fun cancelDownload() {
        if (view != null) {
            val track = currentTrack
            if (track != null && (track.status == Track.DownloadStatus.QUEUED_FOR_DOWNLOAD ||
                track.status == Track.DownloadStatus.DOWNLOADING)){
                DownloadManager.cancelDownload(appContext, track)
                track.setProgress(0)
                track.status = Track.DownloadStatus.NOT_STARTED
            }
        }
    }

    override fun getPositionLiveData(): LiveData<Long> {
        return basePresenter.getPositionLiveData()
    }

    override val durationLiveData:  LiveData<Long>
        get() = basePresenter.durationLiveData


    override suspend fun loadTrack(trackUri: Uri) {
        // A Uri that yields no track ends the call; coverUrl is then used to tell whether this
        // track is already current.
        val intentTrack = TrackFactory.trackFromUri(trackUri) ?: return
        if (currentTrack != null && currentTrack?.coverUrl == intentTrack.coverUrl) {
            return
        }
        val fileDataSource = FileDataSource()
        val localTracks = fileDataSource.getLocalTracks(intentTrack)
        val tracksToLoad = localTracks.mapNotNull { it.track }
        // The track with a matching coverUrl is preferred; otherwise the first local track is
        // used, and an empty list leaves nothing to play.
        val firstTrack =
            tracksToLoad.firstOrNull { it.coverUrl == intentTrack.coverUrl } ?: tracksToLoad.firstOrNull()
        // The index of firstTrack within tracksToLoad, passed as the play position; for example, a
        // match at index 2 plays from position 2.
        val trackPosition = tracksToLoad.indexOf(firstTrack)
        if (firstTrack != null) {
            // coroutineScope waits for the launched job, so loadTrack suspends until the queue
            // callback cancels the job or the caller is cancelled.
            coroutineScope {
                var job: Job? = null
                // Waits for the service connection, then replaces the queue and stops listening once playback starts.
                job = launch {
                    // Each true connection result calls setNewQueueList again, so repeated true
                    // emissions before the callback runs replace the queue more than once.
                    musicServiceConnection.connectionResultLiveData.asFlow().collect { it ->
                        if (it.content.value == true) {
                            changePlayQueueUseCase.setNewQueueList(toContentId(tracksToLoad)){
                                clickOnTrackToPlayOrPauseUseCase.playTrack(firstTrack, trackPosition)
                                // Cancelling ends the otherwise endless collect, which lets
                                // coroutineScope and loadTrack return.
                                job?.cancel()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun seekTo(position: Long) {
        basePresenter.seekTo(position)
    }
}
