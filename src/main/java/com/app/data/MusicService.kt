/*
 * Runs music playback as a media browser service. onCreate injects dependencies, builds an
 * ExoPlayer and a MediaSessionCompat, and joins them through a MediaSessionConnector with a
 * PlaybackPreparer, a MediaSessionCallback and a media button handler. State flows back through
 * two paths: a controller callback drives the notification's foreground state and the track state
 * controller, and a player listener feeds the current-track repositories, a timer receiver and the
 * seek or repeat bookkeeping. While an ad plays, the ads controller turns off session actions, and
 * widget and media button input is swallowed. Teardown runs once through a flag-guarded
 * releaseResources.
 */
package com.app.data

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.media.MediaBrowserServiceCompat
import com.app.App
import com.app.services.AbstractBaseWidgetProvider
import com.app.services.TimerReceiver
import com.app.services.WidgetButtonHandler
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import ads.AdsController
import ads.CommonAdView
import equalizer.AudioEffectsController
import effects.AudioEffectsFactory
import repository.CurrentPlayingTrackMetaDataRepository
import repository.CurrentPlayingTrackRepository
import concurrency.ServiceScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.extensions.getApp
import app.cipher.AppPreferences
import app.logging3.Logger2
import app.logging3.StringUtils
import app.notification.MusicNotificationFactory
import app.notification.MusicNotificationManager
import app.player.TrackPlayback
import app.interactors.ChangePlayingMediaSourceInteractor
import app.flags.mapping.PlayQueueRepository
import app.playback.AnalyticsSink
import app.playback.Analytics
import app.playback.AppInfo2
import app.playback.EventSource
import app.playback.MediaSessionCallback
import app.playback.MediaSessionUtils
import app.playback.MetadataDataSource
import app.playback.PlaybackPreparer
import app.playback.SkipAdHandler
import app.playback.MediaButtonHandler
import app.playback2.TrackInfo
import app.playback2.TrackPlaybackAnalytics
import app.playback2.TrackStateController
import free.solnoto.net.R
import javax.inject.Inject
import net.solnoto.core.model.Track

/**
 * Implements CoroutineScope over a ServiceScope on Dispatchers.IO, so a launch without a
 * dispatcher runs off the main thread. It also implements CommonAdView, which lets the ads
 * controller call back into the service.
 */
class MusicService : MediaBrowserServiceCompat(), CoroutineScope, CommonAdView {
    // ── injected ─────────────────────────────────────────────────────────────
    @Inject  lateinit var currentPlayingTrackRepository: CurrentPlayingTrackRepository
    /**
     * These injected fields are filled by appComponent.injectMusicService inside initDependencies,
     * which onCreate runs first. Reading them earlier throws UninitializedPropertyAccessException.
     */
    @Inject  lateinit var currentPlayingTrackMetaDataRepository: CurrentPlayingTrackMetaDataRepository
    /**
     * Shared by the preparer, the session callback, the purchase-state callback and the
     * discontinuity checks, which read track versions from its queue.
     */
    @Inject  lateinit var playQueueRepository: PlayQueueRepository
    /**
     * The same instance is handed to both PlaybackPreparer and MediaSessionCallback.
     */
    @Inject  lateinit var metadataDataSource: MetadataDataSource

    // ── core ─────────────────────────────────────────────────────────────────
    private lateinit var player: ExoPlayer
    /**
     * Shown at the end of onCreate and again on every buffering or playing state. Hidden last in
     * releaseResources.
     */
    private lateinit var musicNotificationManager: MusicNotificationManager

    // ── framework objects ────────────────────────────────────────────────────
    private lateinit var mediaSessionCompat: MediaSessionCompat
    /**
     * Binds the player to the session. Ad start and finish rewrite its enabled playback actions,
     * and the widget receiver sends commands through its session's transport controls.
     */
    private lateinit var sessionConnector: MediaSessionConnector
    /**
     * Added to the player in onCreate and removed before player.release, so no player callbacks
     * arrive after release.
     */
    private lateinit var musicPlayerEventListener: MusicPlayerListener

    // ── controllers ──────────────────────────────────────────────────────────
    private lateinit var trackStateAndAnalyticController: TrackStateController
    private lateinit var playerFirebaseAnalytics: TrackPlaybackAnalytics
    private lateinit var downloadPopularRepository: AppInfo2
    private lateinit var changePlayingMediaSourceInteractor: ChangePlayingMediaSourceInteractor
    /**
     * Taken from purchaseManager.getLoadingState(). Any property change on it makes the queue play
     * its next track.
     */
    private lateinit var isPurchasedObservable: ObservableBoolean

    // ── interactors ──────────────────────────────────────────────────────────
    private lateinit var vigoInteractor: TrackPlayback
    /**
     * Stays null unless the equalizer is enabled in AppPreferences. The safe calls then skip
     * attach and release.
     */
    private var audioEffectsController: AudioEffectsController? = null
    /**
     * Must be non-null by onCreate, because the preparer's constructor argument throws
     * IllegalArgumentException otherwise.
     */
    private var concatenatingMediaSource: AnalyticsSink? = null

    // ── session callback ─────────────────────────────────────────────────────
    private var sessionCallback: MediaSessionCallback? = null

    // ── ads ──────────────────────────────────────────────────────────────────
    private var adsManager: AdsController? = null

    /**
     * Kept as a field and handed both to the connector and, indirectly, to playback through the
     * session.
     */
    private var playbackPreparer: PlaybackPreparer? = null
    /**
     * Exists only while the player is playing. onIsPlayingChanged(true) creates and starts it, and
     * false stops it and clears it. pausePlayback stops it but leaves the reference for the
     * listener to clear.
     */
    private var timerReceiver: TimerReceiver? = null
    /**
     * Becomes true only after startForeground returns normally. Cleared by
     * stopForegroundNotification.
     */
    var isForeground: Boolean = false
        private set
    /**
     * Time in milliseconds of the first press of a possible double press. Zero means no press is
     * pending.
     */
    private var lastAutomaticPauseTime: Long = 0L
    /**
     * Set on the first releaseResources call so that onTaskRemoved and onDestroy release only
     * once.
     */
    private var resourcesReleased = false

    /**
     * A getter, so the scope declared below is read at call time and is already initialized.
     */
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext
    private val coroutineScope = ServiceScope(Dispatchers.IO)

    /**
     * Forwarded from the dispatcher, which depends on its onServicePreSuper calls in onCreate,
     * onBind, onStartCommand and onDestroy.
     */
    override val lifecycle: Lifecycle get() = serviceLifecycleDispatcher.lifecycle
    private val serviceLifecycleDispatcher = ServiceLifecycleDispatcher(this)

    /**
     * Window for a second media button press: 1,000 ms on API 27 and above, 500 ms below.
     */
    private val mediaButtonTimeout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) 1_000L else 500L

    // ── callbacks ────────────────────────────────────────────────────────────

    private val mediaControllerCallback = object : MediaControllerCompat.Callback() {
        // The first when controls the foreground notification. The second forwards the state to
        // the track state controller. States such as STOPPED match neither and are ignored.
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            when {
                // Passing false keeps the notification on screen while leaving the foreground
                // state, so a paused service can be stopped by the system.
                state.state == PlaybackStateCompat.STATE_PAUSED ->
                    stopForegroundNotification(false)
                state.state == PlaybackStateCompat.STATE_BUFFERING ||
                        state.state == PlaybackStateCompat.STATE_PLAYING ->
                    musicNotificationManager.show()
            }
            when (state.state) {
                // NONE and ERROR both count as the track finishing.
                PlaybackStateCompat.STATE_NONE ->
                    trackStateAndAnalyticController.markTrackFinished()
                PlaybackStateCompat.STATE_PAUSED ->
                    trackStateAndAnalyticController.onPlaybackPaused()
                PlaybackStateCompat.STATE_PLAYING ->
                    trackStateAndAnalyticController.togglePlayPause()
                PlaybackStateCompat.STATE_BUFFERING ->
                    trackStateAndAnalyticController.onBufferFinished()
                PlaybackStateCompat.STATE_ERROR ->
                    trackStateAndAnalyticController.markTrackFinished()
            }
        }
    }

    /**
     * While an ad plays, every widget action is dropped before it is tracked.
     */
    private val widgetButtonReceiver = object : WidgetButtonHandler() {
        override fun onAction(context: Context?, playbackAction: String) {
            if (isAdPlaying()) return
            // The widget event source is recorded before the action string is checked, so unknown
            // actions are tracked too.
            Analytics.tracker.track(EventSource.APP_WIDGET)
            // The receiver does nothing if the session has no transport controls.
            val controls = sessionConnector.mediaSession.controller.transportControls ?: return
            when (playbackAction) {
                "action_skip_to_previous" -> controls.skipToPrevious()
                "action_skip_to_next" -> controls.skipToNext()
                "action_play" -> {
                    // The play button toggles based on the player's live isPlaying, not on the
                    // session state.
                    if (player.isPlaying) controls.pause() else controls.play()
                }
            }
        }
    }

    /**
     * Kept in a field so that onDestroy removes the same callback object that onCreate added.
     */
    private val subscribeStateChangeCallback = SubscribeStateChangeCallback()

    // ── init ──────────────────────────────────────────────────────────────────

    private fun initDependencies() {
        // Casts to App, so this throws ClassCastException if the application object is any other
        // class.
        val appComponent = (application as App).appComponent

        // Must run before any injected lateinit field is read.
        appComponent.injectMusicService(this)

        vigoInteractor = (application as App).vigoInteractor
        trackStateAndAnalyticController = appComponent.trackStateController
        playerFirebaseAnalytics = appComponent.trackPlaybackAnalytics
        downloadPopularRepository = appComponent.appInfo
        changePlayingMediaSourceInteractor = appComponent.changePlayingMediaSourceInteractor
        isPurchasedObservable = appComponent.purchaseManager.getLoadingState()
        adsManager = appComponent.adsController
        concatenatingMediaSource = appComponent.analyticsSink
    }


    /**
     * Returns false when no ads controller was provided.
     */
    private fun isAdPlaying(): Boolean = adsManager?.isAdPlayingNow() ?: false

    /**
     * Only ACTION_DOWN counts, so the key-up of the same press is never taken as a second press.
     */
    private fun isSupportedMediaKey(mediaKeyEvent: KeyEvent?): Boolean {
        return mediaKeyEvent != null
                && mediaKeyEvent.action == KeyEvent.ACTION_DOWN
                && MediaSessionUtils.isMediaKeySupported(mediaKeyEvent.keyCode)
    }

    /**
     * Example with a 500 ms window. A press at 10,000 with the field at zero stores 10,000 and
     * returns false. A press at 10,400 gives a gap of 400, which is under 500, so it returns true
     * and keeps the field unchanged. A later press at 10,700 gives a gap of 700, which clears the
     * field to zero and returns false. The press after that starts a new pair.
     */
    private fun isDoubleMediaButtonPress(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        if (lastAutomaticPauseTime != 0L) {
            if (currentTimeMillis - lastAutomaticPauseTime < mediaButtonTimeout) {
                return true
            }
            lastAutomaticPauseTime = 0L
            return false
        }
        lastAutomaticPauseTime = System.currentTimeMillis()
        return false
    }

    /**
     * Builds a PendingIntent for the app's launcher activity. If the package manager or launch
     * intent is null, the current session activity is left as it is.
     */
    fun setSessionActivity() {
        val sessionActivity = packageManager?.getLaunchIntentForPackage(packageName)?.let { activityIntent ->
            PendingIntent.getActivity(this, 0, activityIntent, StringUtils.pendingIntentFlags())
        }
        if (sessionActivity != null) {
            mediaSessionCompat.setSessionActivity(sessionActivity)
        }
    }

    /**
     * Order matters. Coroutine jobs are cancelled before the objects they touch are released, and
     * the player listener is removed before the player is released.
     */
    private fun releaseResources() {
        if (resourcesReleased) return
        resourcesReleased = true
        coroutineContext.cancel()

        // Reaches the interactor through the application context rather than the vigoInteractor
        // field.
        applicationContext.getApp().vigoInteractor.stop()

        // Both calls are skipped when the effects or ads controller is null.
        audioEffectsController?.release()
        adsManager?.detachView()

        player.removeListener(musicPlayerEventListener)
        player.release()

        mediaSessionCompat.controller.transportControls.stop()
        mediaSessionCompat.isActive = false
        mediaSessionCompat.release()

        timerReceiver?.stop(this)
        trackStateAndAnalyticController.release()
        playerFirebaseAnalytics.removePlayerListener()
        downloadPopularRepository.release()
        musicNotificationManager.hide()
    }

    fun disablePlaybackActions() {
        // Zero enables no playback actions on the session. This is installed when an ad starts.
        launch(Dispatchers.Main) { sessionConnector.setEnabledPlaybackActions(0) }
    }

    fun enablePlaybackActions() {
        // This fixed bitmask of actions is enabled when an ad finishes. It is applied on the main
        // thread because the connector is used from there.
        launch(Dispatchers.Main) { sessionConnector.setEnabledPlaybackActions(2360079L) }
    }



    /**
     * The media button handler's answer: true tells MediaSessionConnector the event was consumed,
     * which stops its default media-button handling; false lets it go on.
     */
    fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
        // Null extras or a missing key event give a null keyEvent, which is unsupported and yields
        // false.
        val keyEvent = mediaButtonEvent.extras?.getParcelable<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        return if (isSupportedMediaKey(keyEvent)) {
            // While an ad plays, every supported key is consumed, so the connector never reaches
            // the player.
            if (isAdPlaying()) {
                true
            } else {
                // A repeated press within the timeout is consumed here
                val isDoublePress = isDoubleMediaButtonPress()
                if (!isDoublePress) {
                    Analytics.tracker.track(EventSource.NOTIFICATION)
                }
                isDoublePress
            }
        } else {
            false
        }
    }

    /**
     * Any throwable from startForeground is logged and swallowed. isForeground changes only when
     * the call returns normally.
     */
    fun startForegroundNotification(notificationId: Int, notification: Notification) {
        try {
            startForeground(notificationId, notification)
            isForeground = true
        } catch (throwable: Throwable) {
            Logger2.logException("MusicService", throwable)
        }
    }

    /**
     * Called by the ads controller through CommonAdView.
     */
    override fun showWaitAudioAdToast() {
        Toast.makeText(this, R.string.wait_audio_ad, Toast.LENGTH_LONG).show()
    }

    /**
     * Pauses through the session's transport controls, so the command goes through the session
     * callback path rather than straight to the player.
     */
    fun pausePlayback() {
        mediaSessionCompat.controller.transportControls.pause()
        timerReceiver?.stop(this)
    }

    /**
     * removeNotification is passed straight to stopForeground: true also removes the notification.
     */
    fun stopForegroundNotification(removeNotification: Boolean) {
        stopForeground(removeNotification)
        isForeground = false
    }

    /**
     * Replaces the launcher intent set by setSessionActivity. SkipAdCallbacks restores the
     * launcher intent after a skip.
     */
    override fun updateSessionActivity(intent: Intent) {
        mediaSessionCompat.setSessionActivity(
            PendingIntent.getActivity(this, 0, intent, StringUtils.pendingIntentFlags())
        )
    }

    /**
     * The lifecycle dispatcher must be told before the superclass handles the bind.
     */
    override fun onBind(intent: Intent?): IBinder? {
        serviceLifecycleDispatcher.onServicePreSuperOnBind()
        return super.onBind(intent)
    }

    /**
     * initDependencies must come first. The player and session are built before the connector, and
     * the player exists before the controllers attach to it.
     */
    override fun onCreate() {
        serviceLifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()

        initDependencies()

        if (AppPreferences.isEqualizerEnabled(this)) {
            audioEffectsController = AudioEffectsFactory.create(this)
        }

        // Passing true to setAudioAttributes lets ExoPlayer manage audio focus. Becoming-noisy
        // handling pauses playback when audio output is unplugged.
        player = ExoPlayer.Builder(applicationContext).build().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true
            )
            setHandleAudioBecomingNoisy(true)
        }

        mediaSessionCompat = MediaSessionCompat(this, "MusicService").apply {
            isActive = true
        }


        // Needs mediaSessionCompat, so it must follow the session's creation.
        setSessionActivity()
        adsManager?.attachMediaSession(mediaSessionCompat)

        // Publishing the token lets connected MediaBrowser clients reach this session.
        sessionToken = mediaSessionCompat.sessionToken

        playbackPreparer = PlaybackPreparer(
            metadataDataSource,
            playQueueRepository,
            player,
            this,
            concatenatingMediaSource ?: throw IllegalArgumentException("concatenatingMediaSource is null"),
            vigoInteractor
        )

        // Gives the session callback a way to route skips through the ads controller.
        val skipAdCallback = SkipAdCallbacks(this)
        val sessionCallbackLocal = MediaSessionCallback(
            mediaSessionCompat,
            this,
            skipAdCallback,
            vigoInteractor,
            playQueueRepository,
            metadataDataSource,
            this
        )
        sessionCallback = sessionCallbackLocal

        sessionConnector = MediaSessionConnector(mediaSessionCompat).apply {
            setPlayer(player)
            setPlaybackPreparer(playbackPreparer)
            // The callback is attached through MediaSessionUtils rather than directly on the
            // connector.
            MediaSessionUtils.attachCallback(this, sessionCallbackLocal)
            setMediaButtonEventHandler(MediaButtonHandler(this@MusicService))
        }

        // Registered on the service's own controller, so playback states from the connector drive
        // the notification and track controller.
        mediaSessionCompat.controller.registerCallback(mediaControllerCallback)

        musicPlayerEventListener = MusicPlayerListener().also { player.addListener(it) }

        val notificationFactory = MusicNotificationFactory(this)
        musicNotificationManager = MusicNotificationManager(this, mediaSessionCompat, notificationFactory)
        // Shown before playback starts so the notification exists from creation.
        musicNotificationManager.show()

        adsManager?.apply {
            attach(this@MusicService)
            initialize()
            // Ad start and finish toggle the session's playback actions, shown above.
            setOnAdStart { disablePlaybackActions() }
            setOnAdFinish { enablePlaybackActions() }
        }

        trackStateAndAnalyticController.attachPlayer(player)
        playerFirebaseAnalytics.attachPlayer(player)
        downloadPopularRepository.attachPlayer(player)
        changePlayingMediaSourceInteractor.setPlayer(player)
        // Effects bind to the player's audio session id. They are skipped when the equalizer is
        // off.
        audioEffectsController?.attachSession(player.audioSessionId)

        // On API 33 and above the receiver is registered as not exported, so only broadcasts from
        // this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                widgetButtonReceiver,
                AbstractBaseWidgetProvider.intentFilter(),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(widgetButtonReceiver, AbstractBaseWidgetProvider.intentFilter())
        }

        isPurchasedObservable.addOnPropertyChangedCallback(subscribeStateChangeCallback)
    }

    /**
     * The receiver and controller callback are removed before releaseResources releases the
     * session they belong to.
     */
    override fun onDestroy() {
        unregisterReceiver(widgetButtonReceiver)
        adsManager?.attachMediaSession(null)
        mediaSessionCompat.controller.unregisterCallback(mediaControllerCallback)
        serviceLifecycleDispatcher.onServicePreSuperOnDestroy()
        releaseResources()
        isPurchasedObservable.removeOnPropertyChangedCallback(subscribeStateChangeCallback)
        super.onDestroy()
    }

    /**
     * Every client gets the same root, whatever its package or uid.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        return BrowserRoot("media_root_id", null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // The root has an empty child list. Any other id sends null.
        when (parentId) {
            "media_root_id" -> result.sendResult(ArrayList())
            else -> result.sendResult(null)
        }
    }

    /**
     * The dispatcher hook runs before the superclass handles the start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        serviceLifecycleDispatcher.onServicePreSuperOnStart()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Resources are also released when the task is swiped away. A later call from onDestroy
        // then returns without releasing them again.
        releaseResources()
        super.onTaskRemoved(rootIntent)
    }

    // ── inner class: MusicPlayerListener ─────────────────────────────────────

    private inner class MusicPlayerListener : Player.Listener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) {
                // A fresh TimerReceiver is created and started on every transition into playing.
                timerReceiver = TimerReceiver(this@MusicService).also {
                    it.start(this@MusicService)
                }
            } else {
                timerReceiver?.stop(this@MusicService)
                timerReceiver = null
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)

            // The track id comes from the media item's id. If there is no item, -1 is used.
            val info = mediaItem?.mediaId?.let { TrackInfo(it) }
            // The media id must parse as a Long, because toLong throws NumberFormatException
            // otherwise.
            val trackId = info?.mediaId?.toLong() ?: -1L

            currentPlayingTrackRepository.setTrackInfo(info)
            trackStateAndAnalyticController.selectTrackById(trackId)
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            super.onMediaMetadataChanged(mediaMetadata)
            // Player metadata is converted to the app's track metadata type before it is stored.
            currentPlayingTrackMetaDataRepository.setMetadata(MediaSessionUtils.toTrackMetadata(mediaMetadata))
        }

        override fun onPlayerError(exception: PlaybackException) {
            super.onPlayerError(exception)
            // Every player error shows the same generic toast, whatever its cause.
            Toast.makeText(
                this@MusicService,
                resources.getString(R.string.player_error),
                Toast.LENGTH_LONG
            ).show()
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // Versions are looked up by queue index. An index out of range gives null, and two
            // nulls compare equal.
            val tracks = playQueueRepository.getQueueTracks()
            val newTrackVersion = tracks.getOrNull(newPosition.mediaItemIndex)?.version
            val oldTrackVersion = tracks.getOrNull(oldPosition.mediaItemIndex)?.version

            when (reason) {
                Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                    // Example: in repeat-one mode the track at index 2 loops back to index 2. Both
                    // versions match and the track is not yet ended, so the loop is recorded as
                    // the track finishing.
                    if (oldTrackVersion == newTrackVersion &&
                        trackStateAndAnalyticController.getCurrentTrack()?.playerState != Track.PlayerState.STATE_END
                    ) {
                        if (player.repeatMode == Player.REPEAT_MODE_ONE) {
                            trackStateAndAnalyticController.markTrackFinished()
                        }
                    }
                }
                Player.DISCONTINUITY_REASON_SEEK -> {
                    // Example: seeking within one track from 30,000 ms to 5,000 ms calls
                    // rewindTrack(30000, 5000). A seek onto a different version is ignored.
                    if (oldTrackVersion == newTrackVersion &&
                        trackStateAndAnalyticController.getCurrentTrack()?.playerState != Track.PlayerState.STATE_END
                    ) {
                        trackStateAndAnalyticController.rewindTrack(
                            oldPosition.positionMs,
                            newPosition.positionMs
                        )
                    }
                }
            }

            // Super is called only after the app's own handling.
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        }
    }

    // ── inner class: SubscribeStateChangeCallback ─────────────────────────────

    private inner class SubscribeStateChangeCallback : Observable.OnPropertyChangedCallback() {
        /**
         * Any property change, whatever its propertyId or new value, launches playNextTrack on the
         * IO scope.
         */
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            launch {
                playQueueRepository.playNextTrack()
            }
        }
    }

    // ── nested class: SkipAdCallbacks ────────────────────────────────────────

    class SkipAdCallbacks(private val service: MusicService) : SkipAdHandler {

        /**
         * After the ads controller accepts the skip, the launcher session activity is restored.
         * The continuation is then posted to the main looper so it runs on the main thread.
         */
        override fun skipAd(continueSkipping: () -> Unit) {
            service.adsManager?.requestSkip {
                service.setSessionActivity()
                Handler(service.mainLooper).post { continueSkipping() }
            }
        }

        /**
         * Behaves the same as skipAd: both route through requestSkip and post the continuation to
         * the main looper.
         */
        override fun skipAdFallback(continueSkipping: () -> Unit) {
            service.adsManager?.requestSkip {
                service.setSessionActivity()
                Handler(service.mainLooper).post { continueSkipping() }
            }
        }
    }

    companion object
}
