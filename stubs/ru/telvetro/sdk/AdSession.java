// Stand-in for the audio ad SDK's current ad session (ru.telvetro.sdk, not served): the loaded ad
// and the events logged for it.
package ru.telvetro.sdk;

import java.util.ArrayList;
import java.util.List;

import ru.telvetro.sdk.ad.AdController;

public class AdSession {
    private static final AdSession INSTANCE = new AdSession();

    private AdController controller;
    private final List<String> events = new ArrayList<>();

    public static AdSession getInstance() {
        return INSTANCE;
    }

    public synchronized void setController(AdController controller) {
        this.controller = controller;
    }

    public synchronized boolean isLoaded() {
        return controller != null && !controller.isNoAd() && !controller.isError();
    }

    public synchronized boolean isPlaying() {
        return controller != null && controller.getState() == AdController.State.PLAYING;
    }

    public synchronized boolean isPaused() {
        return controller != null && controller.getState() == AdController.State.PAUSED;
    }

    /** The loaded ad's length in seconds, 0 without one. */
    public synchronized int getDuration() {
        return controller != null ? controller.getDuration() : 0;
    }

    public synchronized void logEvent(String event) {
        events.add(event);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
