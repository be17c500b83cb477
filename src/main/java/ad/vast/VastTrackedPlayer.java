/*
 * Reports VAST tracking events for an audio player base that is given its duration up front.
 * Progress ticks become one trackSecond call per second passed and one trackPercent call per
 * percent passed. State changes become impression, start, pause, resume and error events, and
 * complete is sent before the base class completes. lastSecond and lastPercent carry the previous
 * tick's marks from one call to the next.
 */
package ad.vast;

import app.vast.response.TrackingEvent;
import fenvelia.player.AudioPlayerBase;
import fenvelia.player.PlayerContract.CompletionListener;
import fenvelia.player.PlayerContract.ErrorListener;
import fenvelia.player.PlayerContract.PlaybackState;
import fenvelia.player.PlayerContract.PlayerListener;

public class VastTrackedPlayer extends AudioPlayerBase {

    protected final VastTracker tracker;
    /**
     * Marks from the previous tick; only values above them get reported.
     */
    private int lastSecond;
    private int lastPercent;
    /**
     * True by default only when a tracker was given; setTrackingEnabled changes it.
     */
    private boolean trackingEnabled;

    public VastTrackedPlayer(long duration,
                             VastTracker tracker,
                             boolean background,
                             PlayerListener listener,
                             CompletionListener completionListener,
                             ErrorListener errorListener) {
        super(duration, background, listener, completionListener, errorListener);
        this.tracker = tracker;
        this.lastSecond = 0;
        this.lastPercent = 0;
        this.trackingEnabled = this.tracker != null;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    protected void onProgress(int position, int duration) {
        super.onProgress(position, duration);
        // Position comes from getPosition rather than from the callback arguments, which only the
        // base class uses.
        int second = Math.round(getPosition() / 1000);
        // Example: 30000 of 120000 ms gives 25. A zero duration keeps the last percent.
        int percent = getDuration() > 0
                ? Math.round(getPosition() / (float) getDuration() * 100)
                : lastPercent;
        if (trackingEnabled) {
            // Reports every mark between the previous tick and this one, so moving from second 8
            // to 11 sends 9, 10 and 11, and a backward move sends none.
            for (int s = lastSecond + 1; s <= second; s++) {
                tracker.trackSecond(s);
            }
            for (int p = lastPercent + 1; p <= percent; p++) {
                tracker.trackPercent(p);
            }
        }
        // Stored even while tracking is off, so re-enabling does not send the skipped marks. After
        // a backward move, the marks played again fire again.
        lastSecond = second;
        lastPercent = percent;
    }

    @Override
    protected void onStateChanged(PlaybackState state, PlaybackState newState) {
        super.onStateChanged(state, newState);
        if (trackingEnabled) {
            // READY to PLAYING sends impression and then start; PLAYING to PAUSED and back send
            // pause and resume.
            if (state == PlaybackState.READY && newState == PlaybackState.PLAYING) {
                tracker.track(TrackingEvent.impression);
                tracker.track(TrackingEvent.start);
            }
            if (state == PlaybackState.PLAYING && newState == PlaybackState.PAUSED) {
                tracker.track(TrackingEvent.pause);
            }
            if (state == PlaybackState.PAUSED && newState == PlaybackState.PLAYING) {
                tracker.track(TrackingEvent.resume);
            }
            if (newState == PlaybackState.ERROR) {
                tracker.track(TrackingEvent.error);
            }
        }
    }

    @Override
    public void complete() {
        // complete goes out before the base class finishes completing.
        if (trackingEnabled) {
            tracker.track(TrackingEvent.complete);
        }
        super.complete();
    }
}
