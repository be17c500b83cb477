/*
 * Reacts to the app's lifecycle once registerLifecycle has added it as an observer. On stop it
 * marks the app as in background, cancels the shared monitor task and stops the active playback
 * session's API changes; on start it marks foreground, starts the CDN balancer if enabled,
 * refreshes the transport config for the first service id and restarts API changes. Any throwable
 * in either callback sets the global disabled flag, after which both callbacks return at once.
 */
package vigo.sdk;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import vigo.sdk.utils.Logger2;

public class VigoLifecycleObserver extends Application implements LifecycleObserver {

    /**
     * volatile so other threads see the latest value written by these callbacks.
     */
    public static volatile boolean inForeground = false;

    private final String tag = "VigoLifecycleObserver";

    /**
     * Records that foreground setup was skipped because no service id was known yet; nothing in
     * this class clears it.
     */
    static AtomicBoolean startPending = new AtomicBoolean(false);


    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void registerLifecycle(Lifecycle lifecycle){
        lifecycle.addObserver(this);
        Logger2.debug(tag, "registerLifecycle: lifecycle registered");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInBackground() {
        if (VigoGlobals.disabled){
            return;
        }
        try {
            Logger2.debug(tag,"App is in background");
            inForeground = false;

            AsyncTask<Void, Void, Void> monitorTask = VigoGlobals.monitorTask;
            if (monitorTask != null) {
                monitorTask.cancel(true);
            }

            // Stops only when an executor exists, and start requires none, so repeated events
            // don't stop or start twice.
            if (PlaybackSession.activeSession != null && PlaybackSession.activeSession.apiChangesExecutor != null) {
                PlaybackSession.activeSession.stopApiChanges(false);
            }

        } catch(Throwable ex) {
            VigoGlobals.disabled = true;
            Logger2.debug(tag, ex.getMessage());
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appInForeground() {
        if (VigoGlobals.disabled){
            return;
        }
        Logger2.debug(tag, "App is in foreground");
        try {
            inForeground = true;

            // A null service registry throws here, and the catch then disables these callbacks.
            String sid = VigoGlobals.serviceRegistry.getFirstServiceId();

            if (sid == null) {
                startPending.set(true);
            } else {
                if (VigoGlobals.balancerEnabled) {
                    NetworkTelemetryCollector.startCdnBalancer(sid);
                }
                NetworkTelemetryCollector.updateTransportConfig(sid);
            }

            if (PlaybackSession.activeSession != null && PlaybackSession.activeSession.apiChangesExecutor == null) {
                PlaybackSession.activeSession.startApiChanges();
            }

        } catch(Throwable ex) {
            VigoGlobals.disabled = true;
            Logger2.debug(tag, ex.getMessage());
        }

    }
}
