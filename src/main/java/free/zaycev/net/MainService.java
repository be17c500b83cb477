/*
 * Runs music playback in the background. It owns one MediaPlayer and plays either a downloaded
 * file or a streamed URL for tracks taken from a TrackQueue. Bound callers and action intents from
 * the notification and widgets drive it. play() clears and re-sets the player listeners, then
 * resolves the source and calls prepareAsync. The prepared listener starts sound, and the
 * completion listener advances through playNextBySettings. The notification, widgets, lock-screen
 * RemoteControlClient and other components are kept in step by status broadcasts. Shared fields
 * such as currentTrack, history, paused and errorOccurred tie these paths together, and
 * errorOccurred lets a failure stop the next automatic advance.
 */
package free.zaycev.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RemoteControlClient;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.c.a.av;
import com.flurry.android.FlurryAgent;

import digital.box.c;

import free.zaycev.net.ads.AdSettings;
import free.zaycev.net.ads.analytics.AdAnalytics;
import free.zaycev.net.ads.analytics.AdEvent;
import free.zaycev.net.ads.analytics.AdNetwork;
import free.zaycev.net.ads.analytics.AdType;
import free.zaycev.net.api.TrackInfoTask;
import free.zaycev.net.api.loaders.ITrackLoadListener;
import free.zaycev.net.api.loaders.TrackLoader;
import free.zaycev.net.queue.TrackQueue;
import free.zaycev.net.remotecontrol.MediaButtonHelper;
import free.zaycev.net.remotecontrol.RemoteControlClientCompat;
import free.zaycev.net.remotecontrol.RemoteControlHelper;
import free.zaycev.net.stats.PlayStatistics;
import free.zaycev.net.tasks.LoadCoverTask;
import free.zaycev.net.tools.FeatureFlags;
import free.zaycev.net.tools.PlaybackController;
import free.zaycev.net.tools.TempFileHelper;
import free.zaycev.net.tools.TempFileListener;
import free.zaycev.net.tools.captcha.CaptchaChecker;
import free.zaycev.net.tools.captcha.CaptchaListener;

import java.util.Map;
import java.util.Stack;

/**
 * Android Service that keeps player state for the app's lifetime. Most public controls catch their
 * own exceptions and log them, so a failing call from the UI leaves the service running rather
 * than crashing it.
 */
public class MainService extends Service {

    // Player
    private volatile TrackQueue trackQueue;
    /**
     * Created lazily by preparePlayer and set back to null by stopPlayback, so methods that use it
     * directly, such as playNextBySettings and playPrevious, assume a track has been started since
     * the last stop.
     */
    private MediaPlayer player;
    /**
     * Every track passed to play() is pushed here, so the top is normally the current track;
     * playPrevious pops it to step back.
     */
    private Stack<Track> history;
    /**
     * Held only while streaming: acquired in playOnline and resume for non-downloaded tracks, and
     * released on pause, stop and before local playback.
     */
    private WifiManager.WifiLock wifiLock;
    private PlayStatistics statistics;
    /**
     * Filled by the TrackInfoTask started in reportTrackPlay; read by UI through getNextTrack
     * after the change_track_info broadcast.
     */
    private Track nextTrack;
    /**
     * Built on first need and reused, so every temp copy ends in playLocalFile for whatever
     * currentTrack is at that moment.
     */
    private TempFileHelper urlLoader;
    /**
     * Only the latest cover download is kept; loadCovers cancels the previous one before starting
     * another.
     */
    private LoadCoverTask coverTask;
    /**
     * Mutable copy of the latest cover, owned by this service and recycled before it is replaced.
     */
    Bitmap coverBitmap;
    /**
     * Created once in showNotification and reused, so its callback always reads currentTrack when
     * the image arrives, not when the request was made.
     */
    private av coverTarget;
    /**
     * Rebuilt from scratch on every showNotification call; kept as a field so the cover callback
     * can set the image on the same views.
     */
    RemoteViews notificationView;
    RemoteViews notificationBigView;
    Notification notification;
    /**
     * Registered when the first player is created and unregistered in stopPlayback.
     */
    RemoteControlReceiver remoteControlReceiver;
    ComponentName mediaButtonComponent;

    /**
     * True only after pause(); play, resume, onPrepared and onPlayerStart clear it, and widgets
     * get it as the isPaused extra.
     */
    boolean paused;

    // Statics
    private static SolnotoApp app;

    /**
     * Callbacks passed with each online track in the branch where c.d() is true. Four of them log
     * AdAnalytics events for the audio type: request, show, the 25/50/75 percent marks and click.
     * The callbacks l, j and f each continue into playOnline, so streaming of currentTrack starts
     * from whichever of them runs.
     */
    digital.box.d adListener = new digital.box.d() {
        @Override
        public void c() {
            super.c();
            AdAnalytics.logEvent(AdNetwork.digitalBox, AdType.audio, AdEvent.request);
        }

        @Override
        public void e() {
            super.e();
            AdAnalytics.logEvent(AdNetwork.digitalBox, AdType.audio, AdEvent.show);
        }

        @Override
        public void g() {
            super.g();
            AdAnalytics.logEvent(AdNetwork.digitalBox, AdType.audio, AdEvent.p25);
        }

        @Override
        public void h() {
            super.h();
            AdAnalytics.logEvent(AdNetwork.digitalBox, AdType.audio, AdEvent.p50);
        }

        @Override
        public void i() {
            super.i();
            AdAnalytics.logEvent(AdNetwork.digitalBox, AdType.audio, AdEvent.p75);
        }

        // Each of l, j and f hands control back to playOnline; currentTrack must still hold the
        // URL set in onUrlLoaded.
        @Override
        public void l() {
            super.l();
            playOnline();
        }

        @Override
        public void j() {
            super.j();
            playOnline();
        }

        @Override
        public void f() {
            super.f();
            playOnline();
        }

        // Supplies the activity the app currently reports as foreground; this may be null if none
        // is tracked.
        @Override
        public Activity b() {
            return SolnotoApp.instance.getCurrentActivity();
        }

        @Override
        public void k() {
            super.k();
            AdAnalytics.logEvent(AdNetwork.digitalBox, AdType.audio, AdEvent.click);
        }
    };

    /**
     * Handed to every bound client; MainServiceBinder gets this instance so clients can call the
     * public methods directly.
     */
    private final IBinder binder = new MainServiceBinder(this);

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    /**
     * All started-service work goes through handleCommand, which is also callable directly.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleCommand(intent);
        // The system will not recreate the service with a null intent after it is killed; playback
        // state is not restored.
        return START_NOT_STICKY;
    }

    /**
     * Routes the notification and widget action strings. An unknown action does nothing, and any
     * exception, including a null intent failing on getAction, is caught and passed to the error
     * handler below.
     */
    public void handleCommand(Intent intent) {
        try {
            String action = intent.getAction();
            ErrorReporter.log("mylog", "handleCommand - " + action);

            if ("free.zaycev.net.main.FOREGROUND".equals(action)) {
                // nothing to do

            } else if ("free.zaycev.net.main.BACKGROUND".equals(action)) {
                // Removes the foreground notification but keeps playing.
                stopForegroundService();

            } else if ("free.zaycev.net.main.PLAY_PREV".equals(action)) {
                playPrevious();

            } else if ("free.zaycev.net.main.PLAY_NEXT".equals(action)) {
                playNextBySettings();

            } else if ("free.zaycev.net.main.CLOSE_APP".equals(action)) {
                close();

            } else if ("free.zaycev.net.main.TOGGLE_PL".equals(action)) {
                togglePlayPause();
            }
        } catch (Exception e) {
            com.a.a.a_2.a(e);
        }

    }

    /**
     * Sets up objects that outlive individual tracks. The MediaPlayer itself is not created here
     * but on the first play.
     */
    @Override
    public void onCreate() {
        app = (SolnotoApp) getApplication();
        statistics = new PlayStatistics();
        history = new Stack<Track>();

        mediaButtonComponent = new ComponentName(this, RemoteControlReceiver.class);

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Full Wi-Fi mode keeps the radio awake for streaming while the screen is off.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "player_service_lock");
        // Not reference counted, so one release undoes any number of acquire calls; this matters
        // because acquireWakeLock runs again on every resume of a streamed track.
        wifiLock.setReferenceCounted(false);

        // Media-button and RemoteControlClient registration happen once per service instance,
        // before any track plays.
        registerMediaButtons();

        super.onCreate();
    }

    /**
     * Releases the player, locks, notification and remote-control receiver when the system
     * destroys the service.
     */
    @Override
    public void onDestroy() {
        stopPlayback();
        super.onDestroy();
    }

    /**
     * Tears down playback resources and returns the service to its pre-play state. The controller
     * is released only together with a live player, and the wifi lock, foreground notification and
     * receiver are released even when no player exists. The next play() rebuilds everything
     * through preparePlayer.
     */
    public void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;

            if (playbackController != null) {
                playbackController.release();
                playbackController = null;
            }
        }

        releaseWakeLock();
        stopForegroundService();
        unregisterRemoteControl();
    }

    /*
     * Remote control
     */
    private void unregisterRemoteControl() {
        if (remoteControlReceiver != null) {
            remoteControlReceiver.unregister();
        }
    }

    /**
     * Makes sure a player exists in the idle state. The first call builds it, starts listening for
     * phone calls, creates the PlaybackController, sets a partial wake lock and registers the
     * remote-control receiver. Later calls only reset it. play() replaces the basic prepared
     * listener set here through setListeners right afterwards.
     */
    public void preparePlayer() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
            });
            // Registered once per new player; the listener pauses playback on ringing or off-hook
            // calls.
            listenPhoneState();

            playbackController = new PlaybackController(this, player);
            // A partial wake lock keeps the CPU running through playback while the screen is off.
            player.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            registerRemoteControl();
        } else {
            // Resetting returns the existing player to idle so a new data source can be set.
            player.reset();
        }
    }

    private void registerRemoteControl() {
        try {
            remoteControlReceiver = new RemoteControlReceiver();
            remoteControlReceiver.register(this);
        } catch (Exception e) {
            ErrorReporter.reportError(this, e);
        }
    }

    /**
     * Starts a track. A null track is ignored, and a null queue keeps the current queue, which is
     * how next, previous, shuffle and the captcha retry reuse it. The old track is marked stopped
     * and the new one loading, then it is pushed on history, announced with before_start, and its
     * covers are loaded. A remote track first has its URL fetched, which leads to playOnline
     * either directly or through adListener. A downloaded track is played from its file path, or
     * from a temp copy when needsTempCopy is true. Any exception stops playback and reports an
     * error.
     */
    public void play(Track track, TrackQueue queue) {
        if (track != null) {
            try {
                if (queue != null) {
                    trackQueue = queue;
                }

                preparePlayer();
                playbackController.onStart();

                // Cleared so that a completion left from the previous track's error handling does
                // not swallow the next auto-advance.
                errorOccurred = false;
                paused = false;

                //Отключаем состояние проигрывания предыдущего трека.
                if (currentTrack != null) {
                    currentTrack.setLoading(false);
                    currentTrack.onStopped();
                }

                //Включаем состояние проигрывания текущего трека.
                currentTrack = track;
                currentTrack.setLoading(true);

                // Pushed before loading, so a track that later fails to load still sits in
                // history.
                history.push(currentTrack);

                notifyBeforeStart();
                // Listeners are cleared and then set again so the callbacks belong to this play
                // call and replace the default one from preparePlayer.
                clearListeners();
                setListeners();

                loadCovers(currentTrack);

                // Remote tracks need a URL lookup before the player can be given a source.
                if (!currentTrack.isDownloaded()) {
                    trackLoader.loadUrl(currentTrack, new ITrackLoadListener() {
                        @Override
                        public void onUrlLoaded(String url) {
                            currentTrack.setUrl(url);
                            // When c.d() holds, playback waits for adListener to reach playOnline.
                            // Before that, parameters from AdSettings are passed once if c.a().c()
                            // is still null.
                            if (c.d()) {
                                if (c.a().c() == null && AdSettings.hasDigitalBoxParams()) {
                                    c.a().a(AdSettings.getDigitalBoxParams());
                                }
                                c.a().a(adListener);
                            } else {
                                playOnline();
                            }
                        }

                        @Override
                        public void onError(int error) {
                            // The loader's error code is treated as a string resource id and shown
                            // to the user.
                            handlePlaybackErrorCode(error);
                        }

                    });
                } else {
                    // Helper created once; its listener always plays the ready file for the track
                    // current at that time.
                    if (urlLoader == null) {
                        urlLoader = new TempFileHelper(new TempFileListener() {
                            @Override
                            public void onFileReady(String pathToFile) {
                                playLocalFile(pathToFile);
                            }
                        });
                    }

                    // Some local files are played from a temp copy instead of their own path; the
                    // copy is handed over asynchronously through onFileReady.
                    if (currentTrack.needsTempCopy()) {
                        urlLoader.createTempFile(currentTrack.getFilePath());
                    } else {
                        playLocalFile(currentTrack.getFilePath());
                    }
                }
            } catch (Exception e) {
                ErrorReporter.log("mylog", "play - Exception -" + e.toString());
                stopPlayback();
                handlePlaybackError(e);
                ErrorReporter.logError(this, e);
            }
        }
    }

    /**
     * Plays a local path. The wifi lock is dropped because no network is needed, the player is
     * reset, and prepareAsync is started. The play is then recorded in play history, statistics
     * and a FlurryAgent event. A null path is ignored.
     */
    private void playLocalFile(String url) {
        if (url != null) {
            try {
                releaseWakeLock();
                resetPlayer();

                player.setDataSource(url);
                // Asynchronous: the onPrepared listener from setListeners starts sound, clears
                // loading and refreshes widgets.
                player.prepareAsync();

                // Отчет о проигрывании трека.
                app.getPlayHistory().addTrack(currentTrack);
                statistics.onTrackPlayed(currentTrack);

                Map<String, String> flurryParams = SolnotoApp.instance.getFlurryParams();
                flurryParams.put("track", currentTrack.toString());
                FlurryAgent.logEvent("Play_downloaded_track", flurryParams);
            } catch (Exception e) {
                ErrorReporter.log("mylog", "play - Exception -" + e.toString());
                stopPlayback();
                handlePlaybackError(e);
                ErrorReporter.logError(this, e);
            }
        }
    }

    /**
     * Streams currentTrack from its URL. It refreshes the UI to show loading, resets the player,
     * sets the music stream and the URL, takes the wifi lock and prepares asynchronously. It then
     * records statistics, requests next-track info and, if enabled, runs a captcha check.
     * Exceptions are only logged, so a failure here leaves the track marked loading.
     */
    final void playOnline() {
        try {
            // Called first so the notification shows the loading state while the stream prepares.
            updateWidgets();
            resetPlayer();

            // The stream type must be set before prepare to take effect on MediaPlayer.
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(currentTrack.getUrl());

            acquireWakeLock();
            player.prepareAsync();

            statistics.onTrackPlayed(currentTrack);
            reportTrackPlay(currentTrack);

            if (FeatureFlags.captchaCheckEnabled) {
                ErrorReporter.log("mylog", "startCheckCapthca");
                CaptchaChecker.getInstance().check(currentTrack, 1, new CaptchaListener() {
                    @Override
                    public void onSuccess() {

                        // Passing a null queue keeps trackQueue, so the retry restarts the same
                        // track from the start of play().
                        play(currentTrack, null);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }

            // Starts a timed FlurryAgent event that onPrepared ends, measuring how long type 1
            // tracks take to prepare.
            if (currentTrack.getType() == 1) {
                FlurryAgent.logEvent("preparingTrackTime", true);
            }

        } catch (Exception e) {
            ErrorReporter.log("mylog", "playOnline - Exception -" + e.toString());
        }
    }

    /**
     * Only type 1 tracks ask TrackInfoTask for details; the loaded track is stored as nextTrack
     * and broadcast as change_track_info.
     */
    protected void reportTrackPlay(Track track) {
        if (track.getType() == 1) {
            new TrackInfoTask() {
                @Override
                protected void onTrackLoaded(Track track) {
                    super.onTrackLoaded(track);

                    try {
                        // Failures are caught here because this runs as a task callback, outside
                        // any caller's try block.
                        setNextTrack(track);
                    } catch (Exception e) {
                        com.a.a.a_2.a(e);
                    }
                }

            }.load(Long.valueOf(track.getId()));
        }
    }

    /**
     * If reset throws, the player is in a state it cannot leave, so it is released and a fresh one
     * is built. stopPlayback also drops the foreground notification and the receiver, and
     * preparePlayer registers the receiver again.
     */
    private void resetPlayer() {
        try {
            player.reset();
        } catch (Exception e) {
            stopPlayback();
            preparePlayer();
        }
    }

    /**
     * Acts only when the blocked track is the current one. It skips ahead in the queue and then
     * shows the track_is_blocked text formatted with the track's full name.
     */
    public void showBlockedMessage(Track track) {
        if (isCurrentTrack(track)) {
            playNext();

            String msg = String.format(getApplicationContext().getResources().getString(R.string.track_is_blocked), track.getFullName());
            Utils.showMessage(getApplicationContext(), msg, false);
        }
    }

    /**
     * Pauses or resumes the current track. While c.b() and c.a().e() both hold, it only shows the
     * wait_audio_ad toast. It does nothing with no player, no track, or a track still loading,
     * because pausing a player that is preparing is not a valid MediaPlayer call.
     */
    public void togglePlayPause() {
        if (c.b() && c.a().e()) {
            Toast.makeText(this, R.string.wait_audio_ad, Toast.LENGTH_LONG).show();
        } else if (player != null && currentTrack != null && !currentTrack.isLoading()) {
            if (isPlaying()) {
                pause();
                updateRemoteState(RemoteControlClient.PLAYSTATE_PAUSED);
            } else {
                // The controller is told playback is starting again before resume().
                playbackController.onStart();
                resume();
                updateRemoteState(RemoteControlClient.PLAYSTATE_PLAYING);
            }

            updateWidgets();
        }
    }

    /**
     * Pushes the current state to the notification and to both widget sizes; called after every
     * state change.
     */
    final void updateWidgets() {
        showNotification();
        sendWidgetBroadcast(Widget2x1Provider.class);
        sendWidgetBroadcast(Widget4x2Provider.class);
    }

    /**
     * Reuses covers the track already has. Otherwise it fetches them in a LoadCoverTask and
     * refreshes the UI only if the track is still current when the task finishes, so a slow
     * download for a skipped track does not change the display.
     */
    private void loadCovers(Track track) {
        // Cancelling with interrupt stops a download for the previous track when tracks change
        // quickly.
        if (coverTask != null && !coverTask.isCancelled()) {
            coverTask.cancel(true);
            ErrorReporter.log("mylog", "zGetImageFromTrackTask.cancel");
        }

        if (track.getCovers().size() > 0) {
            updateWidgets();
            sendStatusBroadcast("load_covers");
        } else {
            coverTask = new LoadCoverTask(track) {
                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                    if (track.getCovers().size() > 0) {
                        // Compared by reference: a new play of the same track object still counts
                        // as current.
                        if (coverTrack == getCurrentTrack()) {
                            updateWidgets();
                            sendStatusBroadcast("load_covers");
                        }
                    }
                }
            };
            coverTask.execute();
        }
    }

    /**
     * Each widget provider gets a TOGGLE_PL broadcast with the paused flag, so widgets draw play
     * or pause to match. Failures are only logged.
     */
    private void sendWidgetBroadcast(Class widgetClass) {
        try {
            final Intent widgetIntent = new Intent(this, widgetClass);
            widgetIntent.setAction("free.zaycev.net.main.TOGGLE_PL");
            widgetIntent.putExtra("isPaused", paused);
            sendBroadcast(widgetIntent);
        } catch (Exception e) {
            ErrorReporter.log("MainService", "trySendBroadcast - Exception - " + e.toString());
        }
    }

    /**
     * Chooses what follows a finished track or a next press. Shuffle takes precedence: a random
     * queue track is played even if repeat is on. Otherwise, repeat restarts the current track
     * from 0, and with neither flag the next queue track plays. While c.b() and c.a().e() hold, it
     * only shows the wait_audio_ad toast.
     */
    protected void playNextBySettings() {

        try {
            if (c.b() && c.a().e()) {
                Toast.makeText(this, R.string.wait_audio_ad, Toast.LENGTH_LONG).show();
            } else {
                if (app.isShuffleEnabled()) {
                    playNextFromQueue();
                } else {
                    if (app.isRepeatEnabled()) {
                        // Repeat reuses the prepared player and does not call play(), so history,
                        // statistics and covers are not updated for the replay.
                        seekTo(0);
                        player.start();
                        onPlayerStart();
                    } else {
                        playNext();
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.log("MainService", "playTrackBySettings - Exception - " + e.toString());
            e.printStackTrace();
            handlePlaybackError(e);
            ErrorReporter.reportError(this, e);
        }
    }

    /**
     * The track being loaded or played; null until the first play(). Many callbacks read it when
     * they run, not when they were created.
     */
    Track currentTrack;
    /**
     * One loader serves all URL lookups started by play().
     */
    private TrackLoader trackLoader = new TrackLoader();

    public Track getCurrentTrack() {
        return currentTrack;
    }

    public Track getNextTrack() {
        return nextTrack;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Starts the player again after a pause. The wifi lock is retaken only for streamed tracks,
     * and the status, remote state and widgets are updated. A null player or track lands in the
     * catch and is logged.
     */
    public void resume() {
        try {
            paused = false;
            player.start();
            onPlayerStart();
            if (!currentTrack.isDownloaded()) {
                acquireWakeLock();
            }
            updateRemoteState(RemoteControlClient.PLAYSTATE_PLAYING);
            updateWidgets();
        } catch (Exception e) {
            ErrorReporter.logError(this, e);
        }
    }

    /**
     * Pauses, drops the wifi lock and broadcasts pause.
     */
    public void pause() {
        try {
            player.pause();
            releaseWakeLock();

            paused = true;
            // Marks this as a manual pause; the phone listener sets the flag back to true right
            // after calling pause() when a call caused it.
            playbackController.setPausedByCall(false);
            notifyPaused();
            updateWidgets();
        } catch (Exception e) {
            ErrorReporter.logError(this, e);
        }
    }

    /**
     * Errors, including a null player, are only logged.
     */
    public void seekTo(int msec) {
        try {
            player.seekTo(msec);
        } catch (Exception e) {
            ErrorReporter.logError(this, e);
        }
    }

    /**
     * Returns 0 when the player is missing or getDuration throws, because the exception is caught
     * and result keeps its starting value.
     */
    public int getDuration() {
        int result = 0;

        try {
            result = player.getDuration();

        } catch (Exception e) {
            ErrorReporter.logError(this, e);
        }

        return result;
    }

    /**
     * Returns 0 with no player or on failure, so playPrevious treats a missing player as being
     * near the start of the track.
     */
    public int getCurrentPosition() {
        int result = 0;

        if (player != null) {
            try {
                result = player.getCurrentPosition();
            } catch (Exception e) {
                ErrorReporter.logError(this, e);
            }
        }

        return result;
    }

    /**
     * Never throws: a missing player or a player in an illegal state counts as not playing.
     */
    public boolean isPlaying() {
        boolean result = false;

        if (player != null) {
            try {
                result = player.isPlaying();
            } catch (Exception e) {
                result = false;
            }
        }

        return result;
    }

    /**
     * True only if the track is current and the player is actually producing sound; a current
     * track still loading gives false.
     */
    public boolean isPlayingTrack(Track track) {
        boolean result = false;

        if (isCurrentTrack(track)) {
            result = isPlaying();
        }

        return result;
    }

    /**
     * Matches by reference or by id, so a different Track object for the same id counts as
     * current. A null track with a non-null currentTrack throws on getId and is caught as false.
     */
    public boolean isCurrentTrack(Track track) {
        boolean result = false;

        try {
            if (currentTrack != null) {
                // Example: a copy of the current track loaded from another list has a different
                // reference but the same id, so the second test gives true.
                result = currentTrack == track ? true : track.getId() != currentTrack.getId() ? false : true;
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * Detaches all player callbacks so events from the track being replaced cannot reach the new
     * track's handlers.
     */
    private void clearListeners() {
        try {
            if (player != null) {
                player.setOnPreparedListener(null);
                player.setOnBufferingUpdateListener(null);
                player.setOnInfoListener(null);
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
            }
        } catch (Exception e) {
            ErrorReporter.logError(this, e);
        }
    }

    /**
     * Wires the player for the track just chosen by play(): prepared starts it, completion
     * advances, and error stops and reports.
     */
    private void setListeners() {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Only the first step clears loading, so the notification and toggle control
                // become active again.
                try {
                    if (currentTrack != null) {
                        currentTrack.setLoading(false);
                    }

                    FlurryAgent.endTimedEvent("preparingTrackTime");
                    // Cleared again here because a pause pressed during loading was ignored by
                    // togglePlayPause.
                    paused = false;
                    mp.start();
                    onPlayerStart();

                    ErrorReporter.log("mylog", "onPrepared");

                    updateWidgets();
                } catch (Exception e) {
                    com.a.a.a_2.a(e);
                }
            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // A true flag is consumed by a single completion and no advance happens, so a
                // failed track does not skip straight on to the next one.
                if (errorOccurred) {
                    errorOccurred = false;
                } else {
                    playNextBySettings();
                }
            }
        });

        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Set first so any later completion is ignored.
                errorOccurred = true;
                ErrorReporter.log("myLog", "MediaPlayer error - " + String.format("what: %d extra: %d", what, extra) + " link - " + currentTrack.getUrl());

                // The player is released here, so the next play() builds a new one and registers
                // it again.
                stopPlayback();

                if (currentTrack.isDownloaded()) {
                    handlePlaybackError(new Exception(Utils.getAppContext().getString(R.string.file_io_error)));
                } else {
                    handlePlaybackError(new Exception(Utils.getAppContext().getString(R.string.server_io_error)));
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });
    }

    /**
     * Pauses on ringing or off-hook and marks the pause as call-caused; the idle state does
     * nothing here.
     */
    PhoneStateListener phoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    try {
                        if (isPlaying()) {
                            pause();
                            // Must follow pause(), which sets the flag to false.
                            playbackController.setPausedByCall(true);
                        }
                    } catch (Exception e) {
                        ErrorReporter.reportError(this, e);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Each new player adds this listener; the same listener object is passed each time.
     */
    void listenPhoneState() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /*
     * Controller
     */

    public void playNext() {
        // Asks the queue for the track after the current one; a null result, such as at the end of
        // the queue, leaves playback as it is.
        try {
            Track track = trackQueue.getNextTrack(currentTrack);

            if (track != null) {
                play(track, null);
            }
        } catch (Exception e) {
            ErrorReporter.log("mylog", "onPlayNext error - " + e.getMessage());
            com.a.a.a_2.a(e);
        }
    }

    /**
     * A random queue track; a null result changes nothing.
     */
    private void playNextFromQueue() {

        try {
            Track track = trackQueue.getRandomTrack();

            if (track != null) {
                play(track, null);
            }
        } catch (Exception e) {
            ErrorReporter.log("mylog", "onPlayNext error - " + e.getMessage());
            com.a.a.a_2.a(e);
        }
    }

    /**
     * Behaves like a standard previous button. Past 10 seconds into a track it restarts the
     * current one. Otherwise it steps back in history. While c.b() and c.a().e() hold it only
     * shows the wait_audio_ad toast.
     */
    public void playPrevious() {
        if (c.b() && c.a().e()) {
            Toast.makeText(this, R.string.wait_audio_ad, Toast.LENGTH_LONG).show();
        } else {
            // Example: at 12000 ms, 12000 > 10000, so the track restarts at 0 and history is left
            // alone.
            if (getCurrentPosition() > 10 * 1000) {
                seekTo(0);
                player.start();
                onPlayerStart();
            } else {
                // Needs at least two entries: the current track and one before it.
                if (history.size() > 1) {
                    // The top is normally the current track, since play() pushed it.
                    Track track = history.pop();
                    if (currentTrack != null && (track != null) && history.size() > 0) {
                        // Example: history [A, B, C] with C current pops C, finds the same id,
                        // pops B and plays it. play() pushes B again, leaving [A, B].
                        if (track.getId() == currentTrack.getId()) {
                            track = history.pop();
                        }

                        sendStatusBroadcast("play_prev");
                        play(track, null);
                    }
                }
            }
        }
    }

    /**
     * Drops the whole back history; the next play() starts a new one.
     */
    public void clearHistory() {
        history = new Stack<Track>();
    }

    /**
     * Volatile because it is set and read from player and loader callbacks.
     */
    volatile boolean errorOccurred;

    /**
     * Each status goes out as a boolean extra named by the status, on two actions: one general and
     * one for list fragments.
     */
    private void sendStatusBroadcast(String status) {
        sendBroadcast(new Intent("free.zaycev.net.PLAYER_STATUS_CHANGED").putExtra(status, true));
        sendBroadcast(new Intent("free.zaycev.net.PLAYER_STATUS_CHANGED_IN_LIST_FRAGMENT").putExtra(status, true));
    }

    private void notifyPaused() {
        sendStatusBroadcast("pause");
        updateRemoteState(RemoteControlClient.PLAYSTATE_PAUSED);
    }

    private void notifyBeforeStart() {
        sendStatusBroadcast("before_start");
    }

    /**
     * Shared by every path that makes sound start: prepare, resume, repeat and restart on
     * previous.
     */
    final void onPlayerStart() {
        paused = false;
        updateRemoteState(RemoteControlClient.PLAYSTATE_PLAYING);

        sendStatusBroadcast("start");
        ErrorReporter.logMessage(this, "onPlayerStart");
    }

    /**
     * Stopping also clears the lock-screen metadata through updateRemoteState.
     */
    public void notifyStopped() {
        ErrorReporter.logMessage(this, "onPlayerStop");
        sendStatusBroadcast("stop");
        updateRemoteState(RemoteControlClient.PLAYSTATE_STOPPED);
    }

    /**
     * Broadcasts stop, asks the app to exit, broadcasts close, then releases the player and locks.
     */
    public void close() {
        notifyStopped();
        SolnotoApp.instance.exit();
        sendStatusBroadcast("close");
        stopPlayback();
    }

    /**
     * Listeners learn about the new value through the change_track_info broadcast.
     */
    public void setNextTrack(Track track) {
        nextTrack = track;
        sendStatusBroadcast("change_track_info");
    }

    /**
     * Checks isHeld first so release is skipped when nothing is held.
     */
    private void releaseWakeLock() {
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
        ErrorReporter.log("mylog", wifiLock.toString());
    }

    /**
     * Because the lock is not reference counted, repeated calls stay balanced with a single
     * release.
     */
    private void acquireWakeLock() {
        wifiLock.acquire();
        ErrorReporter.log("mylog", wifiLock.toString());
    }

    // Notification

    @SuppressLint("NewApi")
    private synchronized void showNotification() {
        // Builds the foreground notification from scratch on each call. It shows loading, pause or
        // play depending on state, and sets artist and title. While playing, it also asks for the
        // cover image through coverTarget. Exceptions go to the error handler.
        try {
            // With no current track there is nothing to show.
            if (app == null || currentTrack == null) {
                return;
            }

            // Below API 16 no notification is built or started.
            if (Build.VERSION.SDK_INT >= 16) {
                Notification.Builder builder = new Notification.Builder(SolnotoApp.instance.getApplicationContext()).setSmallIcon(R.drawable.notify_icon);
                builder.setContentIntent(buildContentIntent());

                notificationView = new RemoteViews(this.getPackageName(), R.layout.play_notification);
                notificationBigView = new RemoteViews(this.getPackageName(), R.layout.play_notification_big);

                if (Build.VERSION.SDK_INT >= 13) {
                    notificationView.setOnClickPendingIntent(R.id.n_prev, buildPrevIntent());
                    notificationBigView.setOnClickPendingIntent(R.id.n_prev, buildPrevIntent());

                    notificationView.setOnClickPendingIntent(R.id.n_next, buildNextIntent());
                    notificationBigView.setOnClickPendingIntent(R.id.n_next, buildNextIntent());

                    notificationView.setOnClickPendingIntent(R.id.n_pause, buildToggleIntent());
                    notificationBigView.setOnClickPendingIntent(R.id.n_pause, buildToggleIntent());

                    notificationView.setOnClickPendingIntent(R.id.notifyCloseButton, buildCloseIntent());
                    notificationBigView.setOnClickPendingIntent(R.id.notifyCloseButton, buildCloseIntent());

                    notificationView.setViewVisibility(R.id.n_prev, View.VISIBLE);
                    notificationBigView.setViewVisibility(R.id.n_prev, View.VISIBLE);

                    notificationView.setViewVisibility(R.id.n_next, View.VISIBLE);
                    notificationBigView.setViewVisibility(R.id.n_next, View.VISIBLE);

                    // Loading and not yet playing shows an indeterminate progress bar in place of
                    // the toggle button.
                    if (currentTrack.isLoading() && !isPlaying()) {
                        // show loading
                        ErrorReporter.log("notify", "loading");
                        notificationView.setViewVisibility(R.id.n_load, View.VISIBLE);
                        notificationBigView.setViewVisibility(R.id.n_load, View.VISIBLE);

                        notificationView.setViewVisibility(R.id.n_pause, View.INVISIBLE);
                        notificationBigView.setViewVisibility(R.id.n_pause, View.INVISIBLE);

                        notificationView.setProgressBar(R.id.n_load, 0, 100, true);
                        notificationBigView.setProgressBar(R.id.n_load, 0, 100, true);
                    } else {
                        // The toggle shows the action it will do next: pause while playing, play
                        // otherwise.
                        if (isPlaying()) {
                            ErrorReporter.log("notify", "Play");
                            // show pause
                            notificationView.setImageViewResource(R.id.n_pause, R.drawable.ic_player_pause_bp);
                            notificationBigView.setImageViewResource(R.id.n_pause, R.drawable.ic_player_pause_bp);

                            notificationView.setViewVisibility(R.id.n_pause, View.VISIBLE);
                            notificationBigView.setViewVisibility(R.id.n_pause, View.VISIBLE);

                            notificationView.setViewVisibility(R.id.n_load, View.GONE);
                            notificationBigView.setViewVisibility(R.id.n_load, View.GONE);
                        } else {
                            ErrorReporter.log("notify", "Pause");
                            // show play
                            notificationView.setImageViewResource(R.id.n_pause, R.drawable.ic_player_play_bp);
                            notificationBigView.setImageViewResource(R.id.n_pause, R.drawable.ic_player_play_bp);

                            notificationView.setViewVisibility(R.id.n_pause, View.VISIBLE);
                            notificationBigView.setViewVisibility(R.id.n_pause, View.VISIBLE);

                            notificationView.setViewVisibility(R.id.n_load, View.GONE);
                            notificationBigView.setViewVisibility(R.id.n_load, View.GONE);
                        }
                    }

                } else {
                    notificationView.setViewVisibility(R.id.n_prev, View.GONE);
                    notificationBigView.setViewVisibility(R.id.n_prev, View.GONE);

                    notificationView.setViewVisibility(R.id.n_pause, View.GONE);
                    notificationBigView.setViewVisibility(R.id.n_pause, View.GONE);

                    notificationView.setViewVisibility(R.id.n_next, View.GONE);
                    notificationBigView.setViewVisibility(R.id.n_next, View.GONE);

                    notificationView.setViewVisibility(R.id.n_load, View.GONE);
                    notificationBigView.setViewVisibility(R.id.n_load, View.GONE);
                }

                notificationView.setTextViewText(R.id.n_artist, currentTrack.getArtist().getName());
                notificationBigView.setTextViewText(R.id.n_artist, currentTrack.getArtist().getName());
                notificationView.setTextViewText(R.id.n_title, currentTrack.getTitle());
                notificationBigView.setTextViewText(R.id.n_title, currentTrack.getTitle());
                builder.setContent(notificationView);

                notification = builder.build();
                // FLAG_NO_CLEAR keeps the notification from being swiped away while the service
                // runs.
                notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;
                // The expanded layout is attached after build, directly on the Notification.
                notification.bigContentView = notificationBigView;

                // The cover is requested only while playing; in paused and loading states the
                // notification keeps whatever image the layout has.
                if (isPlaying()) {
                    if (coverTarget != null) {
                        com.c.a.ac.a(SolnotoApp.getContext()).a(coverTarget);
                    } else {
                        coverTarget = new av() {

                            @Override
                            public void a(Bitmap bitmap, com.c.a.ag loadedFrom) {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    if (coverBitmap != null) {
                                        coverBitmap.recycle();
                                        coverBitmap = null;
                                    }
                                    // A copy is kept so that recycling coverBitmap later never
                                    // touches the delivered bitmap, which the notification views
                                    // also receive.
                                    coverBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

                                    if (Build.VERSION.SDK_INT >= 18) {
                                        remoteControl.editMetadata(true).putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, currentTrack.getArtist().getName()).putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, currentTrack.getArtist().getName())
                                                .putString(MediaMetadataRetriever.METADATA_KEY_TITLE, currentTrack.getTitle()).putLong(MediaMetadataRetriever.METADATA_KEY_DURATION, 0L).putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, coverBitmap).apply();
                                    } else {
                                        remoteControl.editMetadata(true).putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, currentTrack.getArtist().getName()).putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, currentTrack.getArtist().getName())
                                                .putString(MediaMetadataRetriever.METADATA_KEY_TITLE, currentTrack.getTitle()).putLong(MediaMetadataRetriever.METADATA_KEY_DURATION, 0L).putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, coverBitmap).apply();
                                    }
                                    notificationView.setImageViewBitmap(R.id.n_logo_ico, bitmap);
                                    notificationBigView.setImageViewBitmap(R.id.n_logo_ico, bitmap);
                                    // Posted again with the same id so the shown notification
                                    // picks up the cover.
                                    startForeground(10914, notification);
                                }
                            }

                            @Override
                            public void a(Drawable errorDrawable) {
                            }

                            @Override
                            public void b(Drawable placeHolderDrawable) {
                            }

                        };
                    }

                    // Without an image URL, the bundled placeholder drawable is used as the cover.
                    if (currentTrack != null && !TextUtils.isEmpty(currentTrack.getImageUrl())) {
                        com.c.a.ac.a(SolnotoApp.getContext()).a(currentTrack.getImageUrl()).a(R.drawable.zayac_for_lockscreen).b(R.drawable.zayac_for_lockscreen).a(coverTarget);
                    } else {
                        com.c.a.ac.a(SolnotoApp.getContext()).a(R.drawable.zayac_for_lockscreen).a(coverTarget);
                    }
                }

                // Posting under one fixed id replaces the previous notification instead of adding
                // another.
                startForeground(10914, notification);
            }

        } catch (Exception e) {
            com.a.a.a_2.a(e);
        }
    }

    /**
     * Opens MainActivity when the notification body is tapped.
     */
    private PendingIntent buildContentIntent() {
        final Intent mainActivity = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mainActivity, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * All service PendingIntents use request code 0, but their actions differ, so they stay
     * separate and are not merged.
     */
    private PendingIntent buildNextIntent() {
        Intent nextIntent = new Intent(this, MainService.class);
        nextIntent.setAction("free.zaycev.net.main.PLAY_NEXT");
        return PendingIntent.getService(this, 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildPrevIntent() {
        Intent prevIntent = new Intent(this, MainService.class);
        prevIntent.setAction("free.zaycev.net.main.PLAY_PREV");
        return PendingIntent.getService(this, 0, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildCloseIntent() {
        Intent closeIntent = new Intent(this, MainService.class);
        closeIntent.setAction("free.zaycev.net.main.CLOSE_APP");
        return PendingIntent.getService(this, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildToggleIntent() {
        Intent closeIntent = new Intent(this, MainService.class);
        closeIntent.setAction("free.zaycev.net.main.TOGGLE_PL");
        return PendingIntent.getService(this, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Also removes the notification.
     */
    void stopForegroundService() {
        stopForeground(true);
    }

    /**
     * Marks the error so the next completion does not advance, clears the loading flag, shows the
     * exception message and broadcasts stop.
     */
    public void handlePlaybackError(Exception e) {
        errorOccurred = true;

        if (currentTrack != null) {
            currentTrack.setLoading(false);
        }

        Utils.showMessage(SolnotoApp.instance, e.getMessage(), false);
        notifyStopped();
    }

    /**
     * Same as handlePlaybackError, but the message comes from a string resource id.
     */
    public void handlePlaybackErrorCode(int error) {
        errorOccurred = true;

        if (currentTrack != null) {
            currentTrack.setLoading(false);
        }

        Utils.showMessageRes(SolnotoApp.instance, error, false);
        notifyStopped();
    }

    /**
     * Pushes the play state to the lock-screen client when one exists. On stop it also clears the
     * metadata so no stale title or artwork remains.
     */
    @SuppressLint("NewApi")
    private void updateRemoteState(int state) {
        if (remoteControl != null) {
            remoteControl.setPlaybackState(state);
            if (state == RemoteControlClient.PLAYSTATE_STOPPED) {
                remoteControl.editMetadata(true).clear();
            }
        }
    }

    /**
     * Directs media-button events to RemoteControlReceiver and creates the
     * RemoteControlClientCompat once, through a broadcast PendingIntent to that receiver.
     * Transport flags are set on every call.
     */
    @SuppressLint("NewApi")
    private void registerMediaButtons() {
        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        MediaButtonHelper.registerMediaButtonEventReceiver(audioManager, mediaButtonComponent);

        if (remoteControl == null) {
            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            mediaButtonIntent.setComponent(mediaButtonComponent);
            PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0);

            remoteControl = new RemoteControlClientCompat(mediaPendingIntent);
            RemoteControlHelper.registerRemoteControlClient((AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE), remoteControl);
        }

        // These flags choose which lock-screen transport buttons are offered.
        remoteControl.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS | RemoteControlClient.FLAG_KEY_MEDIA_PLAY | RemoteControlClient.FLAG_KEY_MEDIA_PAUSE | RemoteControlClient.FLAG_KEY_MEDIA_NEXT | RemoteControlClient.FLAG_KEY_MEDIA_NEXT | RemoteControlClient.FLAG_KEY_MEDIA_STOP);
    }

    /**
     * Null until registerMediaButtons runs in onCreate; updateRemoteState checks for null.
     */
    RemoteControlClientCompat remoteControl;
    /**
     * Created together with each new player and released with it in stopPlayback.
     */
    PlaybackController playbackController;
}
