/*
 * Runs the music player as an Android service that is both bound and started. onCreate builds the
 * PlayerController from collaborators supplied through the setters. onStartCommand turns intent
 * actions (previous, next, toggle, close, Bluetooth start, dismiss) or media-button events into
 * controller calls. Play, next and previous requests are posted to playerQueue as tasks rather
 * than run directly. Shared state includes the controller, the media session, the notification
 * helpers, the receivers and a DisposableBag holding any in-flight Bluetooth set load.
 * dismissNotification handles a user stop, while shutdownPlayer and onDestroy release everything
 * and leave the controller null.
 */
package com.app.services;

import android.app.Notification;
import android.app.Service;
import android.appwidget.AppWidgetProvider;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.session.MediaButtonReceiver;

import com.app.App;
import com.app.R;
import com.app.RemoteControlReceiver;
import com.app.Track;
import com.app.constraints.ConstraintRules;
import com.app.model.CurrentTrack;
import com.app.ui.activity.NannyActivity;
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext;

import config.ConfigProvider;

import disposables.Cancellable;
import disposables.DisposableBag;

import executors.TaskRunner;

import helpers.AudioFocusHelper;
import helpers.NotificationHelper;
import helpers.SettingsHelper;
import helpers.TrackStore;

import inject.LazyProvider;

import livesets.LiveSetTracker;

import logging.AppLog;

import mainthread.MainThreadScheduler;

import mediaservice.ConstraintListener;
import mediaservice.DummyNotification;
import mediaservice.PlayerMediaSession;
import mediaservice.RepositoryAdapter;
import mediaservice.ResultConstraintListener;
import mediaservice.ServiceAdapter;

import obrelio.MusicSetRepository;

import ordering.TrackOrder;

import player.PlaybackControl;
import player.PlayerController;
import player.SourceResolver;
import player.TrackLoader;
import player.TrackProvider;
import player.TrackStorage;

import playsource.Analytics;
import playsource.BluetoothPlaySource;
import playsource.DefaultPlaySource;
import playsource.Initiator;
import playsource.PlaySource;
import playsource.SetMeta;
import playsource.SetMetas;

import queue.PlayerQueue;
import queue.QueueCallback;

import reactive.SingleTask;
import reactive.TaskEmitter;

import rotators.DefaultRotator;
import rotators.Rotator;
import rotators.SetRotator;

import schedulers.BackgroundSchedulers;

import selection.TrackLimit;
import selection.TrackRule;
import selection.TrackSelector;

import sink.MediaSink;

import timing.TimeProvider;

import tracking.TrackingSource;

public class MainService extends Service implements PlaybackControl, PlayerManager.Listener, QueueCallback {

    private static final String TAG = MainService.class.getCanonicalName();

    private PlayerController playerController;
    private WifiManager.WifiLock wifiLock;
    private AudioManager audioManager;
    private PlayerNotification dummyNotificationHelper;
    private PlayerMediaSession mediaSession;
    private NotificationHelper notificationHelper;
    private SoundPool soundPool;
    private TrackStore trackStore;
    private RemoteControlReceiver remoteControlReceiver;
    /**
     * Sentinel meaning no completion sound is loaded. initSoundPool falls back to it when the
     * resource is missing, and playSound skips playback while it holds.
     */
    private int soundId = -1000;
    private TimerReceiver timerReceiver;
    /**
     * In-memory copy of the persisted restart-after-Bluetooth setting, read in onCreate.
     * updatePlayerState clears both copies once playback reaches STATE_PLAYING.
     */
    private boolean restartAfterBluetooth = false;
    private TrackingSource trackingSource;
    private PlayerQueue playerQueue;
    private LiveSetTracker liveSetTracker;
    private LazyProvider<SourceResolver<Uri>> trackSource;
    private MediaSink mediaSink;
    private MusicSetRepository musicSetRepository;
    private App app;
    private ConfigProvider configProvider;
    /**
     * Guards initPlayer so the media session and controller are built only once per instance.
     */
    private boolean playerInitialized = false;
    private Rotator rotator;

    /**
     * Holds the Bluetooth set load started by prepareBluetoothPlayback. A non-empty bag marks a
     * load in flight, which onStartCommand checks before starting another. dismissNotification and
     * onDestroy clear it.
     */
    private final DisposableBag disposables = new DisposableBag();
    private ConstraintListener constraintListener;
    /**
     * Fixed listener handed to PlayerController in initPlayer. It forwards each constraint change
     * to whatever constraintListener setResultReceiver last installed, so the receiver can be
     * swapped without rebuilding the controller. Changes are dropped while no receiver is set.
     */
    private final ConstraintListener playerCallback = new ConstraintListener() {
        @Override
        public void onConstraintChanged(String packageName, ConstraintRules rules) {
            if (constraintListener != null) {
                constraintListener.onConstraintChanged(packageName, rules);
            }
        }
    };

    /**
     * Clients binding in the same process cast the IBinder returned by onBind to this class and
     * call getService to reach the running instance directly.
     */
    public class LocalBinder extends Binder {
        public MainService getService() {
            return MainService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    public MainService() {
        rotator = new DefaultRotator();
    }

    public void setMediaSink(MediaSink mediaSink) {
        this.mediaSink = mediaSink;
    }

    /**
     * Старт медиасессии в сервис
     */
    private void resumeMediaSession() {
        AppLog.debug("MainService", "resumeMediaSession");
        mediaSession.resume(this);
    }

    private void releaseMediaSession() {
        AppLog.debug("MainService", "releaseMediaSession");
        mediaSession.release();
        mediaSession = null;
    }

    private void releaseMediaController() {
        AppLog.debug("MainService", "releaseMediaController");
        PlayerManager playerManager = PlayerManager.getInstance();
        playerManager.removeListener(this);
        playerManager.release();
    }

    private void pauseMediaSession() {
        AppLog.debug("MainService", "pauseMediaSession");
        this.mediaSession.pause();
    }

    private void initSoundPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // At most three sounds play at once, using media usage and music content attributes.
        soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(3)
                .build();

        try {
            // load returns the id that playSound later passes to play. A missing raw resource
            // leaves the sentinel, so playSound does nothing.
            this.soundId = soundPool.load(getBaseContext(), R.raw.complete, 1);
        } catch (Resources.NotFoundException e) {
            AppLog.error(TAG, e);
            this.soundId = -1000;
        }
    }

    private void initCallbacks() {
        trackingSource = app.getComponent().getTrackingSource();
        trackingSource.attach(this);
    }

    private void startPlaybackInternal(Track track, Rotator rotator, PlaySource playSource) {
        applyPlayback(track, rotator, playSource);
    }

    private void applyPlayback(Track track, Rotator rotator, PlaySource playSource) {
        // Reached from the task that playTrackWithSource posts to playerQueue. Each play
        // re-registers the timer and media-button receivers, resumes the session and makes sure
        // the player notification exists before the controller plays the track. The field always
        // takes the new rotator, but a null one is not pushed to the controller, which keeps its
        // previous rotator.
        this.rotator = rotator;
        registerTimerReceiver();
        resumeMediaSession();
        registerMediaReceiver();
        getNotificationHelper();

        if (rotator != null) {
            playerController.setRotator(rotator);
        }

        playerController.play(track, playSource);
    }

    private void resetAutoPlay() {
        playerController.skipToNext(false);
    }

    private void startFromBluetooth(BluetoothDevice device) {
        App.instance.withService(service -> doNothing(service));

        // With no track loaded, the set saved in settings is loaded and its first track played.
        // When a track is already loaded, only command 1 is sent to the notification helper.
        if (playerController.getCurrentTrack() == null) {
            disposables.add(prepareBluetoothPlayback(device));
        } else {
            notificationHelper.sendCommand(1);
        }
    }

    private static void doNothing(MainService service) {

    }

    private Cancellable prepareBluetoothPlayback(BluetoothDevice device) {
        AppLog.debug(TAG, "prepare playing with init rotator");
        getNotificationHelper().setDevice(device);

        // The set loads on the IO scheduler and is delivered on the main thread. The subscription
        // enters disposables through doOnSubscribe, and the returned Cancellable is added by
        // startFromBluetooth.
        return createRotatorSource(this)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainThreadScheduler.get())
                .doOnSubscribe(disposables::add)
                .subscribe(this::onRotatorInitialized, MainService::onRotatorInitFailed);
    }

    private void onRotatorInitialized(Rotator rotator) throws Exception {
        AppLog.debug(TAG, "got init rotator");
        // Plays the track at index 0 with the Bluetooth play source. A null track means nothing
        // can be played, so the notification is torn down through dismissNotification instead.
        Track track = rotator.getTrack(0);
        if (track != null) {
            playTrackWithSource(track, rotator, BluetoothPlaySource.INSTANCE);
        } else {
            dismissNotification();
        }
    }

    private static void onRotatorInitFailed(Throwable throwable) throws Exception {
        AppLog.failure(TAG, "start playing with init rotator failed", new RuntimeException(throwable));
    }

    private SingleTask<Rotator> createRotatorSource(Context context) {
        return SingleTask.create(emitter -> fetchRotatorTracks(context, emitter));
    }

    /**
     * Builds a SetRotator for the set id saved in settings. Any failure, from the settings lookup
     * to the repository load, is sent as an error unless the subscriber has already been disposed.
     */
    private void fetchRotatorTracks(Context context, TaskEmitter<Rotator> emitter) throws Exception {
        try {
            int setId = SettingsHelper.getSetId(context);
            SetMeta setMeta = SetMetas.forId(setId);
            emitter.onSuccess(new SetRotator(app.getRepository().loadSet(setId, null), setId, setMeta,
                    new TrackSelector(new TrackOrder(), new TrackRule(), new TrackLimit())));
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    @Override
    public void updatePlayerState(PlaybackStateCompat playbackState) {

        AppLog.debug("MainService", "updatePlayerState - " + playbackState.toString());

        // The first time the controller reports STATE_PLAYING while the flag is set, it is cleared
        // in memory and in settings. BluetoothConnectedReceiver requires that setting, so later
        // connects no longer auto-start until it is set again. Widgets are refreshed on every
        // state change.
        if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING && restartAfterBluetooth) {
            restartAfterBluetooth = false;
            SettingsHelper.setRestartAfterBluetooth(this, false);
        }
        updateWidgets();
    }

    private void registerMediaReceiver() {
        remoteControlReceiver.register(this);
    }

    private void unregisterMediaReceiver() {
        remoteControlReceiver.unregister(this);
    }

    private void registerTimerReceiver() {

        // The receiver is created once and registered again on each playback start. pause only
        // unregisters it, while clearTimerReceiver also drops the instance.
        if (timerReceiver == null) {
            timerReceiver = new TimerReceiver(this);
        }
        timerReceiver.register(this);
    }

    private void unregisterTimerReceiver() {
        if (timerReceiver != null) {
            timerReceiver.unregister(this);
        }
    }

    private void cancelNotification() {
        if (dummyNotificationHelper != null) {
            // Nulling the field makes the next getNotificationHelper call build a fresh
            // PlayerNotification.
            dummyNotificationHelper.cancel();
            dummyNotificationHelper = null;
        }
    }

    private void unregisterRemoteControl() {
        if (remoteControlReceiver != null) {
            remoteControlReceiver.release(this);
            remoteControlReceiver = null;
        }
    }

    private void clearTimerReceiver() {
        if (timerReceiver != null) {
            timerReceiver.unregister(this);
            timerReceiver = null;
        }
    }

    private void skipToPrevious() {
        playerController.skipToPrevious();
    }

    private void pauseIfPlaying() {
        if (isPlaying()) {
            pausePlayback();
        }
    }

    private void sendWidgetUpdate(Class<? extends AppWidgetProvider> widgetClass) {

        try {
            // Explicit intent to the given provider class with the widget update action. Failures
            // are reported rather than thrown, so a widget error cannot interrupt state updates or
            // shutdown.
            Intent intent = new Intent(this, widgetClass);
            intent.setPackage(getPackageName());
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            sendBroadcast(intent);
        } catch (Exception e) {
            AppLog.report(this, e);
        }

    }

    private void sendCloseBroadcasts() {

        // Local broadcasts reach only receivers in this process. Each one carries close=true on
        // its own status action.
        LocalBroadcastManager
                .getInstance(this)
                .sendBroadcast(new Intent("free.solnoto.netPLAYER_STATUS_CHANGED").putExtra("close", true));

        LocalBroadcastManager
                .getInstance(this)
                .sendBroadcast(new Intent("free.solnoto.netPLAYER_STATUS_CHANGED_IN_LIST_FRAGMENT").putExtra("close", true));
    }

    private void attachMediaSession(MediaSessionCompat session) {
        PlayerManager.getInstance().init(getApplicationContext(), session);
    }

    private void initPlayer() {

        if (playerInitialized) {
            return;
        }

        // The session is created first because the player manager, the controller and later the
        // MediaButtonReceiver dispatch in onStartCommand all use it.
        PlayerMediaSession session = initMediaSession();
        attachMediaSession(session);

        AudioFocusHelper focusHelper = new AudioFocusHelper(audioManager, notificationHelper);
        TrackProvider trackProvider = new TrackProvider(getApplicationContext(), trackStore);
        TrackStorage trackStorage = new TrackStorage(getApplicationContext(), trackSource, App.instance.getTrackCache());
        TrackLoader queueManager = new TrackLoader(liveSetTracker, trackProvider, trackStorage, trackProvider);

        playerController = new PlayerController(
                getApplicationContext(),
                focusHelper,
                new TimeProvider(),
                trackStore,
                wifiLock,
                new TaskRunner(),
                queueManager,
                session,
                new RepositoryAdapter(app.getRepository()),
                notificationHelper,
                new ServiceAdapter(this),
                app.getRemoteConfig(),
                musicSetRepository,
                mediaSink,
                playerCallback,
                App.instance.getAnalytics(),
                App.instance.getConnectivity(),
                App.instance.getTrackCache(),
                App.instance.getEventLogger()
        );
        // Registers this service as a PlayerManager listener. releaseMediaController removes it
        // before releasing the manager.
        PlayerManager.getInstance().addListener(this);
        playerInitialized = true;
    }


    private PlayerMediaSession initMediaSession() {

        AppLog.debug("MainService", "initMediaSession");
        mediaSession = PlayerMediaSession.create(getApplicationContext());
        return mediaSession;
    }

    private PlayerNotification getNotificationHelper() {

        // Created lazily on the first playback start. applyPlayback and start call this only for
        // that side effect.
        if (dummyNotificationHelper == null) {
            dummyNotificationHelper = new PlayerNotification(this, musicSetRepository, configProvider.getConfig());
        }

        return dummyNotificationHelper;
    }

    private void restoreNotificationAction() {
        String action = SettingsHelper.getLastAction(getApplicationContext());
        // The last saved player state is restored into the controller only when the saved last
        // action is pause or play.
        if (action.equals("action_pause") || action.equals("action_play")) {
            playerController.restore(SettingsHelper.getLastState(getApplicationContext()));
        }
    }


    public int getDuration() {
        return playerController.getDuration();
    }

    public int getCurrentPosition() {
        return playerController.getCurrentPosition();
    }

    public void setResultReceiver(ResultReceiver receiver) {
        constraintListener = new ResultConstraintListener(receiver);
    }

    /**
     * Воспроизводит трек
     *
     * @param track трек
     * @param rot   ротатор
     */
    public void playTrack(final Track track, final Rotator rot) {
        playTrackWithSource(track, rot, DefaultPlaySource.INSTANCE);
    }

    /**
     * Воспроизводит трек
     *
     * @param track трек
     * @param rot   ротатор
     */
    public void playTrackWithSource(final Track track, final Rotator rot, final PlaySource source) {
        // The request is queued on playerQueue, and startPlaybackInternal runs when the queue
        // executes the posted task.
        playerQueue.postPlay(() -> {
            startPlaybackInternal(track, rot, source);
        });
    }

    @Override
    public void onPlaybackLocked() {
        Toast.makeText(this, R.string.free_version_toast, Toast.LENGTH_LONG).show();
    }

    @Override
    public void pause(boolean showNotification) {
        // The timer receiver is unregistered before pausing. Controller errors are reported
        // instead of thrown, so callers such as togglePlayPause and pauseIfPlaying keep running.
        unregisterTimerReceiver();
        try {
            playerController.pause(showNotification);
        } catch (Exception e) {
            AppLog.report(this, e);
        }
    }

    @Override
    public void setVolume(float volume) {
        playerController.setVolume(volume);
    }

    public void dismissNotification() {

        // First clears any pending Bluetooth load from disposables. Then it pauses the session,
        // drops the player notification, stops media-button handling and stops the controller as a
        // user action before sending command 8.
        if (disposables.size() != 0) {
            disposables.clear();
        }

        pauseMediaSession();
        cancelNotification();
        unregisterMediaReceiver();
        playerController.stop(ActionTypeContext.USER);
        notificationHelper.sendCommand(8);
    }

    public void playNext() {
        // Queued on playerQueue like playback requests, and ends in skipToNext(false) on the
        // controller.
        playerQueue.post(() -> resetAutoPlay());
    }

    public void playPrevious() {
        playerQueue.post(() -> skipToPrevious());
    }

    public void closeApp() {
        App.instance.exit();
        sendCloseBroadcasts();
    }

    public void shutdownPlayer() {

        // Release order is the controller first, then widgets, receivers and the player manager,
        // then stopSelf. Afterwards playerController is null. getCurrentTrack and onTaskRemoved
        // check for that, while other callers expect it to be set.
        playerController.release();
        playerController = null;
        notificationHelper = null;
        updateWidgets();
        clearTimerReceiver();
        unregisterRemoteControl();
        releaseMediaController();
        stopSelf();
    }

    public void stopDelayedTasks() {
        playerQueue.cancelPending();
    }

    public void pausePlayback() {
        pause(true);
    }

    public void togglePlayPause() {
        // There are three cases. Playing pauses with the notification shown. A locked queue shows
        // the onPlaybackLocked toast. Otherwise start resumes the current track, which does
        // nothing when no track is loaded.
        if (isPlaying()) {
            pausePlayback();
        } else if (playerQueue.isLocked()) {
            onPlaybackLocked();
        } else {
            start();
        }
    }

    public void updateMediaArt(Bitmap b) {
        if (mediaSession != null) {
            mediaSession.setArt(b);
        }
    }

    public void playSound() {
        // Plays at volume 0.5 on the left and right channels, with priority 1, loop 0 (play once)
        // and normal rate 1.
        if (soundId != -1000) {
            soundPool.play(soundId, 0.5f, 0.5f, 1, 0, 1f);
        }
    }

    public void seekTo(int position, ActionTypeContext actionTypeContext) {
        AppLog.debug(TAG, "seekTo " + position);
        playerController.seekTo(position, actionTypeContext);
    }

    public Track getCurrentTrack() {
        return playerController != null ? playerController.getCurrentTrack() : null;
    }

    public void updateForegroundState() {
        String tag = TAG;
        AppLog.debug(tag, "switchForeground");

        // When not playing, the service leaves the foreground but keeps its notification, since
        // stopForeground(false) does not remove it. While playing, nothing changes.
        if (!isPlaying()) {
            AppLog.debug(tag, "stopForeground removeNotification - false");
            stopForeground(false);
        }
    }

    public void setPlayerListener(PlayerQueue playerListener) {
        this.playerQueue = playerListener;
    }

    public void setTrackSource(LazyProvider<SourceResolver<Uri>> trackSource) {
        this.trackSource = trackSource;
    }

    public void setTrackStore(TrackStore trackStore) {
        this.trackStore = trackStore;
    }

    public void setAnalytics(LiveSetTracker liveSetTracker) {
        this.liveSetTracker = liveSetTracker;
    }

    public void setQueueSource(MusicSetRepository musicSetRepository) {
        this.musicSetRepository = musicSetRepository;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        AppLog.debug(TAG, "onCreate");
        app = (App) getApplication();
        initCallbacks();
        // Order matters here. app must be set before initCallbacks reads its component.
        // playerQueue, trackStore, trackSource, liveSetTracker, musicSetRepository and mediaSink
        // must already be supplied through the setters, because initPlayer and
        // playerQueue.setCallback read them.
        restartAfterBluetooth = SettingsHelper.isRestartAfterBluetooth(this);

        AppLog.debug(TAG, "onCreate restartAfterBTReconnect = " + restartAfterBluetooth);

        WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "player_service_lock");
        // The lock is not reference counted, so a single release frees it however many times it
        // was acquired.
        wifiLock.setReferenceCounted(false);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        notificationHelper = new NotificationHelper(this, this);
        remoteControlReceiver = new RemoteControlReceiver(notificationHelper);
        configProvider = new ServiceConfigProvider(this);
        initSoundPool();

        // The controller must exist before the queue starts and before restoreNotificationAction
        // uses it.
        initPlayer();
        playerQueue.setCallback(this);
        playerQueue.start();

        restoreNotificationAction();
    }

    @Override
    public void onDestroy() {

        // Pending loads are cleared and the session released before shutdownPlayer, which still
        // needs the controller and the receivers. The queue is released last.
        if (disposables.size() > 0) {
            disposables.clear();
        }
        AppLog.debug(TAG, "onDestroy");
        releaseMediaSession();
        soundPool.release();
        shutdownPlayer();
        trackingSource = null;
        playerQueue.release();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {

            String action = intent.getAction();
            String tag = TAG;
            AppLog.debug(tag, "onStartCommand with cation : " + (action == null ? "null action" : action));

            final String initiatorStateName = intent.getStringExtra("initiator_context");
            // Only the two known initiator names change the analytics initiator. Any other or
            // missing value leaves it as it was.
            if (initiatorStateName != null) {
                switch (initiatorStateName) {
                    case "notification_initiator":
                        Analytics.INSTANCE.setInitiator(Initiator.NOTIFICATION);
                        break;
                    case "widget_Initiator":
                        Analytics.INSTANCE.setInitiator(Initiator.APP_WIDGET);
                        break;
                }
            }

            if ("com.app.main.PLAY_PREV".equals(action)) {
                playPrevious();
            } else if ("com.app.main.PLAY_NEXT".equals(action)) {
                playNext();
            } else if ("com.app.main.CLOSE_APP".equals(action)) {
                closeApp();
            } else if ("com.app.main.TOGGLE_PL".equals(action)) {
                togglePlayPause();
            } else if ("com.app.main.START_PLAYING_FROM_BLUETOOTH".equals(action)) {
                // Command 1 goes to the notification helper first. The Bluetooth start then runs
                // only if playback is still off and no earlier load is pending in disposables, so
                // repeated connects do not start parallel loads.
                if (!isPlaying()) {
                    notificationHelper.sendCommand(1);
                    if (!isPlaying() && disposables.size() == 0) {
                        startFromBluetooth((BluetoothDevice) intent.getParcelableExtra("bluetooth_device"));
                    }
                }
            } else if ("com.app.main.DISMISS_NOTIFICATION".equals(action)) {
                AppLog.debug(TAG, "===============Notification Dismiss===============");
                dismissNotification();
            } else {
                // Unrecognised actions are treated as media-button intents and handed to the media
                // session.
                MediaButtonReceiver.handleIntent(this.mediaSession, intent);
            }
        } catch (Exception e) {
            AppLog.report(this, e);
        }

        // On Android 8 and later, a service started with startForegroundService must call
        // startForeground. When the player notification is not in the foreground, a placeholder
        // notification with a fixed id meets that requirement, is removed at once, and the service
        // then stops itself.
        if ((dummyNotificationHelper == null || !dummyNotificationHelper.isForeground()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppLog.debug(TAG, "start Dummy Notification On Android8");

            Notification dummyNotification = DummyNotification.create(this, configProvider.getConfig());

            startForeground(1236, dummyNotification);
            stopForeground(true);
            stopSelf();
        }

        // If the system kills the service, it is not recreated unless new start intents are
        // pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onPauseRequested() {
        pauseIfPlaying();
    }

    @Override
    public boolean isPlaying() {
        return playerController.isPlaying();
    }

    @Override
    public boolean isReady() {
        return playerController.isReady();
    }

    /**
     * Запускает воспроизведение
     */
    @Override
    public void start() {
        // Nothing happens without a loaded track. Otherwise it runs the same session, notification
        // and receiver setup as applyPlayback before resuming.
        if (playerController.getCurrentTrack() != null) {
            resumeMediaSession();
            getNotificationHelper();
            registerTimerReceiver();
            registerMediaReceiver();
            playerController.start();
        }
    }

    public boolean isSameTrack(Track track) {
        try {
            Track currentTrack = playerController.getCurrentTrack();
            if (currentTrack == null) {
                return false;
            }
            // The same instance matches at once. Otherwise both id and type must match. A null
            // argument or a missing controller throws inside the try and yields false.
            if (currentTrack == track) {
                return true;
            }
            return track.getId() == currentTrack.getId() && track.getType() == currentTrack.getType();
        } catch (Exception e) {
            AppLog.report(this, e);
            return false;
        }
    }

    public boolean isSameTrackPlaying(Track track) {
        return isSameTrack(track) && isPlaying();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // When the app's task is removed with a track loaded, a paused player's notification is
        // hidden and NannyActivity is launched. FLAG_ACTIVITY_NEW_TASK is required to start an
        // activity from a service context.
        if (playerController != null && playerController.getCurrentTrack() != null) {

            if (!isPlaying()) {
                if (dummyNotificationHelper != null) {
                    dummyNotificationHelper.hide();
                }
            }

            Intent nanny = new Intent(this, NannyActivity.class);
            nanny.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(nanny);
        }
        AppLog.debug(TAG, "===========onTaskRemoved==========");
        super.onTaskRemoved(rootIntent);
    }

    public void updateWidgets() {
        // Both widget sizes are refreshed on every state change, track change and shutdown.
        sendWidgetUpdate(Widget3x1Provider.class);
        sendWidgetUpdate(Widget4x1Provider.class);
    }

    @Override
    public void onTrackChanged(CurrentTrack track) {
        updateWidgets();
    }
}
