/*
 * Presents playback state to a player screen by turning a media service connection into LiveData
 * and Flow. The service's playback-state flow becomes LiveData. observe records the position that
 * flow reports and runs a lifecycle-scoped loop that estimates the current position and posts
 * position and duration values for the UI. The current track comes from a use-case Flow;
 * collecting it also stores the track for the download and cancel actions, which act only while a
 * view is attached. Commands such as seekTo and togglePlayPause go to the service connection and
 * the play/pause use case.
 */
package app.player2

import android.content.Context
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.cipher.DownloadManager
import app.playback.Analytics
import app.playback.EventSource
import app.playback.MusicServiceConnection
import app.playback2.GetCurrentPlayingTrackMetaDataUseCase
import app.playback2.GetCurrentPlayingTrackUseCase
import app.track.ClickPlayPauseUseCase
import app.track.DownloadTrackClickHandler
import ct.p0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.solnoto.core.model.Track

class BasePlayerPresenter(
    context: Context,
    private val clickPlayPauseUseCase: ClickPlayPauseUseCase,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
    private val musicServiceConnection: MusicServiceConnection,
    getCurrentPlayingTrackUseCase: GetCurrentPlayingTrackUseCase,
    private val getCurrentPlayingTrackMetadataUseCase: GetCurrentPlayingTrackMetaDataUseCase
) : PlayerPresenter {

    private val appContext: Context = context.applicationContext

    private var view: PlayerView? = null
    private val currentPlayingTrackFlow: Flow<Track?>
    /**
     * Only set while currentTrackFlow is being collected, because onEach runs only on
     * collection.
     */
    private var currentTrack: Track? = null
    private var playbackPosition: Long = 0
    private var positionJob: Job? = null

    /**
     * This conversion happens once, so every observer shares one LiveData backed by the service
     * flow.
     */
    private val playbackState = musicServiceConnection.playbackState.asLiveData()

    override fun detach() {
        view = null
        positionJob?.cancel()
    }

    override fun observe(lifecycleOwner: LifecycleOwner) {
        playbackState.observe(lifecycleOwner) { state ->
            state ?: return@observe
            playbackPosition = state.position
        }

        // Cancelling any earlier loop keeps a single position updater running when observe is
        // called again.
        positionJob?.cancel()
        positionJob = lifecycleOwner.lifecycleScope.launch(p0_2.a()) {
            while (isActive) {
                val currentPlaybackState = playbackState.value ?: continue

                // Values are published only while the position last seen by the observer, or set
                // by seekTo, matches the state's reported position.
                if (playbackPosition != currentPlaybackState.position) continue
                val d = getCurrentPlayingTrackMetadataUseCase.invoke().value.duration
                // While playing, the position is extrapolated from the last update. For example, a
                // reported 10000 ms, updated at 5000 ms, with now at 5500 ms and speed 1.0, gives
                // 10500 ms. Paused and all other states use the reported position.
                val positionState =
                    if (currentPlaybackState.state == PlaybackStateCompat.STATE_PLAYING) {
                        val elapsedTime = SystemClock.elapsedRealtime()
                        val deltaUpdate = elapsedTime - currentPlaybackState.lastPositionUpdateTime
                        (currentPlaybackState.position + (deltaUpdate * currentPlaybackState.playbackSpeed)).toLong()
                    } else {
                        currentPlaybackState.position
                    }

                // Only changed values are posted, which avoids redundant notifications; postValue
                // is used because it may be called off the main thread.
                if (duration.value == null || duration.value != d.toLong()) {
                    mutableDuration.postValue(d)
                }
                if (position.value == null || position.value != positionState.toLong()) {
                    mutablePosition.postValue(positionState)
                }
                // Refreshes about five times a second.
                delay(200)
            }
        }
    }

    override fun stopObserving(lifecycleOwner: LifecycleOwner) {
        positionJob?.cancel()
        playbackState.removeObservers(lifecycleOwner)
    }

    override fun attachView(view: PlayerView) {
        this.view = view
    }

    /**
     * Does nothing without an attached view or a current track; READY tracks are not downloaded
     * again.
     */
    override fun downloadCurrentTrack() {
        if (view == null) return

        currentTrack?.let {
            if (it.status != Track.DownloadStatus.READY)
                clickDownloadTrackUseCase.clickedOnDownloadTrack(it, false)
        }
    }

    override fun togglePlayPause() {
        clickPlayPauseUseCase()
    }

    override val currentTrackFlow get() = currentPlayingTrackFlow

    /**
     * Only queued or downloading tracks are cancelled; the in-memory track is then reset to zero
     * progress and NOT_STARTED.
     */
    override fun cancelDownload() {
        if (view == null) return
        currentTrack?.let {
            if (it.status == Track.DownloadStatus.QUEUED_FOR_DOWNLOAD || it.status == Track.DownloadStatus.DOWNLOADING) {
                DownloadManager.cancelDownload(appContext, it)
                it.setProgress(0)
                it.status = Track.DownloadStatus.NOT_STARTED
            }
        }
    }

    override fun getPositionLiveData(): LiveData<Long> = position
    override val durationLiveData: LiveData<Long> get() = duration

    private val mutableDuration = MutableLiveData<Long>()
    private val duration: LiveData<Long> = mutableDuration

    private val mutablePosition = MutableLiveData<Long>()
    private val position: LiveData<Long> = mutablePosition

    companion object {}

    init {
        currentPlayingTrackFlow = getCurrentPlayingTrackUseCase.invoke().onEach { currentTrack = it }
    }

    override fun seekTo(position: Long) {

        Analytics.tracker.setEventSource(EventSource.APPLICATION)
        musicServiceConnection.transportControls?.seekTo(position)
        // Storing the target keeps the position loop from publishing until the service reports
        // this position.
        playbackPosition = position
    }

    override fun getPlaybackState(): LiveData<PlaybackStateCompat> {
        return playbackState
    }

}
