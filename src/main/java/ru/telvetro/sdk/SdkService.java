/*
 * Runs as an Android started service that turns intent actions into calls on the current ad
 * controller and records ad lifecycle events in the AdSession event log. onCreate registers the
 * service with the AdManager singleton. A load action asks the manager for an ad, and the manager
 * reports back through onAdLoaded, which stores the controller that play, pause, close, skip and
 * click then act on. A successful load schedules an expiry task for the session duration, and play
 * cancels it.
 */
package ru.telvetro.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import ru.telvetro.sdk.ad.AdController;
import ru.telvetro.sdk.core.AdManager;
import ru.telvetro.sdk.core.EventUploader;
import ru.telvetro.sdk.model.AdRequest;

public class SdkService extends Service implements AdManager.Listener {
    private AdManager manager;
    private AdController controller;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, so
     * expiryTask later runs on that same thread.
     */
    private Handler handler = new Handler();
    // Drops a loaded ad that was not started (or is no longer playing/paused) when its lifetime runs out
    private Runnable expiryTask = new Runnable() {
        @Override
        public void run() {
            if (controller != null) {
                AdSession session = AdSession.getInstance();
                // Because && binds tighter than ||, this reads as "not loaded, or (neither playing
                // nor paused)".
                if (!session.isLoaded() || !session.isPlaying() && !session.isPaused()) {
                    controller.release();
                    controller.reset();
                    sendEvent("ru.telvetro.sdk.event.ad.expired");
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // An unrecognised action falls through and does nothing.
                switch (action) {
                    case "ru.telvetro.sdk.action.load":
                        // If the extra is absent, the cast yields null and that null is passed on
                        // to manager.load.
                        AdRequest adReqeust = (AdRequest) intent.getSerializableExtra("ru.telvetro.sdk.action.load.ad.request");
                        loadAd(adReqeust);
                        break;
                    case "ru.telvetro.sdk.action.play":
                        play();
                        break;
                    case "ru.telvetro.sdk.action.pause":
                        pause();
                        break;
                    case "ru.telvetro.sdk.action.resume":
                        resume();
                        break;
                    case "ru.telvetro.sdk.action.close":
                        close();
                        break;
                    case "ru.telvetro.sdk.action.skip":
                        skip();
                        break;
                    case "ru.telvetro.sdk.action.click":
                        click();
                        break;
                    case "ru.telvetro.sdk.action.upload.events":
                        uploadEvents();
                        break;
                    case "ru.telvetro.sdk.action.resume.app":
                        resumeApp();
                        break;
                }
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it until a
        // new start command arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = AdManager.getInstance();
        // Registration must happen before any load so that the manager's callbacks reach this
        // service.
        manager.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.removeListener(this);
    }


    private void loadAd(AdRequest request) {
        manager.load(request);
    }

    private void play() {
        // These controller actions require a prior onAdLoaded; until then controller is null.
        controller.play();
        // Once playback starts the pending expiry is cancelled, so a started ad is not dropped by
        // the timer.
        handler.removeCallbacks(expiryTask);
    }

    private void pause() {
        controller.pause();
        sendEvent("ru.telvetro.sdk.event.ad.paused");
    }

    private void resume() {
        // Resuming reuses play() but leaves the expiry timer alone.
        controller.play();
    }

    private void close() {
        controller.stop();
        sendEvent("ru.telvetro.sdk.event.ad.stopped");
    }

    private void skip() {
        controller.skip();
        sendEvent("ru.telvetro.sdk.event.ad.stopped");
    }

    private void click() {
        controller.click();
    }

    private void uploadEvents() {
        EventUploader uploader = new EventUploader();
        uploader.upload();
    }

    private void resumeApp() {
        if (controller != null) {
            controller.resumeApp();
        }
    }


    @Override
    public void onAdLoaded(AdRequest adRequest, AdController newController) {
        // The controller is replaced even on an error or no-ad result, but only a successful load
        // is handed to AdSession and given a timer.
        controller = newController;
        if (newController.isError()) {
            sendEvent("ru.telvetro.sdk.event.ad.load.error");
        } else if (newController.isNoAd()) {
            sendEvent("ru.telvetro.sdk.event.no.ad.available");
        } else {
            AdSession.getInstance().setController(newController);
            sendEvent("ru.telvetro.sdk.event.ad.loaded");
            // Removing before posting keeps at most one expiry pending, so a reload restarts the
            // countdown instead of stacking timers.
            handler.removeCallbacks(expiryTask);
            // The duration is in seconds and is scaled to milliseconds, so for example 30 becomes
            // 30000 ms.
            handler.postDelayed(expiryTask, AdSession.getInstance().getDuration() * 1000);
        }
    }

    @Override
    public void onAdLoadFailed(Exception e) {
        // A failed load leaves any previous controller and its timer in place.
        sendEvent("ru.telvetro.sdk.event.ad.load.error");
    }


    public static void sendEvent(String event) {
        AdSession.getInstance().logEvent(event);
    }
}
