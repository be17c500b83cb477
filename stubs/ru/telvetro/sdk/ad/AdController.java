// Stand-in for the audio ad SDK's ad controller (ru.telvetro.sdk.ad, not served): plays one loaded
// ad. No ad network is reachable here, so the only controllers made report "no ad".
package ru.telvetro.sdk.ad;

public class AdController {
    public enum State { IDLE, PLAYING, PAUSED, STOPPED }

    private final boolean noAd;
    private final boolean error;
    private final int durationSeconds;
    private State state = State.IDLE;
    private int clicks;

    public AdController(boolean noAd, boolean error, int durationSeconds) {
        this.noAd = noAd;
        this.error = error;
        this.durationSeconds = durationSeconds;
    }

    /** The answer to a request that found no ad. */
    public static AdController noAd() {
        return new AdController(true, false, 0);
    }

    public boolean isNoAd() {
        return noAd;
    }

    public boolean isError() {
        return error;
    }

    public int getDuration() {
        return durationSeconds;
    }

    public synchronized State getState() {
        return state;
    }

    public synchronized int getClicks() {
        return clicks;
    }

    public synchronized void play() {
        if (!noAd && !error) state = State.PLAYING;
    }

    public synchronized void pause() {
        if (state == State.PLAYING) state = State.PAUSED;
    }

    public synchronized void stop() {
        state = State.STOPPED;
    }

    public synchronized void skip() {
        state = State.STOPPED;
    }

    public synchronized void click() {
        clicks++;
    }

    public synchronized void resumeApp() {
        if (state == State.PAUSED) state = State.PLAYING;
    }

    public synchronized void release() {
        state = State.STOPPED;
    }

    public synchronized void reset() {
        state = State.IDLE;
        clicks = 0;
    }
}
