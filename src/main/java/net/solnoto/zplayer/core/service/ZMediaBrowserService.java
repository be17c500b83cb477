/*
 * Player service that hands a PlayerBinder to clients binding with the "bindPlayer" action and
 * otherwise acts as a media browser with a fixed root and no children. onCreate pulls the player,
 * notification, controls and audio focus collaborators from an application that must implement
 * PlayerBuilderProvider. Clients set a ControlsEventsHandler, and a PlaybackHandler and
 * NotificationConfig, through the binder before play or resume, which enter foreground mode; pause
 * leaves foreground but keeps the notification, and stop releases everything. Started intents are
 * only forwarded to the controls handler.
 */
package net.solnoto.zplayer.core.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.solnoto.zplayer.core.PlayerBuilderProvider;
import net.solnoto.zplayer.core.PlayerControls;
import net.solnoto.zplayer.core.di.PlayerComponent;
import net.solnoto.zplayer.core.playback.ControlsEventsHandler;
import net.solnoto.zplayer.core.playback.PlaybackHandler;
import net.solnoto.zplayer.core.playback.PlaybackSettings;
import net.solnoto.zplayer.core.model.PlayRequest;
import net.solnoto.zplayer.core.service.audiofocus.AudioFocusManager;
import net.solnoto.zplayer.core.service.notification.NotificationBuilder;
import net.solnoto.zplayer.core.service.notification.NotificationController;
import net.solnoto.zplayer.core.service.control.ControlsHandler;
import net.solnoto.zplayer.core.service.control.ControlsManager;

public class ZMediaBrowserService extends MediaBrowserServiceCompat {

    public class PlayerBinder extends Binder implements PlayerControls {

        /**
         * Stores the handler that startForegroundMode requires, throwing without it, and passes it
         * to the controls handler created in onCreate.
         */
        public void a(ControlsEventsHandler controlsEventsHandler) {
            ZMediaBrowserService.this.controlsEventsHandler = controlsEventsHandler;
            if (controlsHandler != null) {
                controlsHandler.a(ZMediaBrowserService.this.controlsEventsHandler);
            }
        }

        /**
         * Stored for startForegroundMode, which calls it when audio focus is refused, and passed
         * to the audio focus manager.
         */
        public void a(PlaybackHandler playbackHandler) {
            ZMediaBrowserService.this.playbackHandler = playbackHandler;
            if (audioFocusManager != null) {
                audioFocusManager.a(ZMediaBrowserService.this.playbackHandler);
            }
        }

        /**
         * Read on every play and resume, so a later config applies from the next such call.
         */
        public void a(NotificationConfig config) {
            ZMediaBrowserService.this.notificationConfig = config;
        }

        @Override
        public void a(PlayRequest playRequest) {
            // Foreground setup runs before the player call, so a missing ControlsEventsHandler
            // throws before playback starts; the player call still runs when focus is refused.
            startForegroundMode();
            playerControls.a(playRequest);
        }

        @Override
        public void a() {
            startForegroundMode();
            playerControls.a();
        }

        @Override
        public void b() {
            // Pausing first and then dropping foreground with false keeps the notification
            // visible.
            playerControls.b();
            stopForegroundMode();
        }

        @Override
        public void c() {
            // After stopping, releaseResources removes the notification and resets
            // foregroundStarted, so the next play repeats controls and notification setup.
            playerControls.c();
            releaseResources();
        }

        @Override
        public void a(float newPosition) {
            playerControls.a(newPosition);
        }

        @Override
        public void a(PlaybackSettings settings) {
            playerControls.a(settings);
        }
    }

    private PlayerControls playerControls;
    private ControlsHandler controlsHandler;
    private ControlsManager controlsManager;
    private ControlsEventsHandler controlsEventsHandler;
    private NotificationController notificationController;
    private NotificationConfig notificationConfig;
    private AudioFocusManager audioFocusManager;

    /**
     * Set by startForegroundMode and cleared by releaseResources; compareAndSet makes the check
     * and set one step.
     */
    private final AtomicBoolean foregroundStarted;
    private PlaybackHandler playbackHandler;

    /**
     * One binder instance serves every client bound with the bindPlayer action.
     */
    private final IBinder binder = new ZMediaBrowserService.PlayerBinder();

    public ZMediaBrowserService() {
        this.foregroundStarted = new AtomicBoolean(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application app = getApplication();
        // Fails fast when the application cannot supply the player component.
        if (!(app instanceof PlayerBuilderProvider)) {
            throw new RuntimeException("Application in not implemented IPlayerBuilderProvider");
        }
        PlayerComponent component = ((PlayerBuilderProvider) app).a();
        this.playerControls = component.b();
        this.notificationController = component.c();
        this.controlsManager = component.e();
        this.audioFocusManager = component.f();
        this.controlsHandler = component.d();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (intent != null && controlsHandler != null) {
            controlsHandler.a(intent);
        }
        // The service is started only to deliver a control intent, so it stops itself at once and
        // is not restarted; while clients are bound, Android keeps it running.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Only the exact action set by bindToPlayer gets the player binder; other binds go to
            // MediaBrowserServiceCompat.
            if (action != null && action.equals("bindPlayer")) {
                return binder;
            }
        }
        return super.onBind(intent);
    }

    @Override
    public a_2 a(String clientPackageName,
                                 int clientUid,
                                 Bundle rootHints) {
        // Every client, whatever its package, uid or hints, gets the same root id and no extras.
        return new a_2("net.solnoto.zplayer.core.service.ZMediaBrowserService",
                null);
    }

    @Override
    public void a(String parentId,
                               MediaBrowserServiceCompat.i<List<MediaBrowserCompat.MediaItem>> result) {
        // Any parent id yields an empty list, so browsing shows nothing.
        result.b(new ArrayList<>());
    }

    public static void bindToPlayer(final Context context, final ServiceConnection connection) {
        Intent binderIntent = new Intent(context, ZMediaBrowserService.class);
        binderIntent.setAction("bindPlayer");
        // BIND_AUTO_CREATE creates the service if it is not running, so onCreate runs before the
        // binder is returned.
        context.bindService(binderIntent, connection, BIND_AUTO_CREATE);
    }

    private void startForegroundMode() {
        if (controlsEventsHandler == null) {
            throw new RuntimeException("ControlsEventsHandler is null!");
        }

        // When audioFocusManager.a() returns false, no foreground work happens and
        // playbackHandler.c() is called, so the PlaybackHandler must already be set.
        if (audioFocusManager.a()) {
            // compareAndSet makes the controls and notification setup happen once until
            // releaseResources resets the flag.
            if (foregroundStarted.compareAndSet(false, true)) {
                controlsManager.a();
                notificationController.a(new NotificationBuilder(controlsEventsHandler));
            }
            // Foreground starts on every play and resume, as pause drops it. Without a
            // notification config the service never calls startForeground.
            if (notificationConfig != null) {
                startForeground(notificationConfig.a(), notificationConfig.b());
            }
        } else {
            playbackHandler.c();
        }
    }

    private void stopForegroundMode() {
        // false drops foreground status but keeps the notification for the paused state.
        stopForeground(false);
    }

    private void releaseResources() {
        // Each collaborator is null-checked, so release runs even when one was never assigned.
        if (controlsManager != null) {
            controlsManager.b();
        }
        if (audioFocusManager != null) {
            audioFocusManager.b();
        }
        if (notificationController != null) {
            notificationController.a();
        }

        // true also removes the notification, unlike the pause path.
        stopForeground(true);

        // Resetting the flag lets the next startForegroundMode redo controls and notification
        // setup.
        foregroundStarted.set(false);
    }

}
