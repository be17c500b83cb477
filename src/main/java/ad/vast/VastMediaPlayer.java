/*
 * Reports VAST tracking events from a video player built on an Android MediaPlayer. Progress ticks
 * become one trackSecond call per whole second passed and one trackPercent call per percent
 * passed. State changes map to impression, start, pause, resume and error events, and completion
 * sends complete before the base class handles it. lastSecond and lastPercent carry the previous
 * tick's marks from one call to the next, so each mark fires once as playback moves forward.
 */
package ad.vast;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import app.vast.response.TrackingEvent;
import fenvelia.player.PlayerContract.CompletionListener;
import fenvelia.player.PlayerContract.ErrorListener;
import fenvelia.player.PlayerContract.PlaybackState;
import fenvelia.player.PlayerContract.PlayerListener;
import fenvelia.player.VideoPlayerBase;

public class VastMediaPlayer extends VideoPlayerBase {
    protected final VastTracker tracker;
    /**
     * Second seen on the previous progress tick; only seconds above it are reported on the next
     * tick.
     */
    private int lastSecond;
    private int lastPercent;
    /**
     * Starts true only when a tracker was passed in; setTrackingEnabled can change it later.
     */
    private boolean trackingEnabled;

    public VastMediaPlayer(Context context,
                           String url,
                           VastTracker tracker,
                           boolean background,
                           PlayerListener listener,
                           CompletionListener completionListener,
                           ErrorListener errorListener) {
        super(context, url, background, AudioManager.STREAM_MUSIC, listener, completionListener, errorListener);
        this.tracker = tracker;
        lastSecond = 0;
        lastPercent = 0;
        trackingEnabled = (tracker != null);
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    protected void onProgress(int position, int duration) {
        super.onProgress(position, duration);
        // getCurrentPosition is in milliseconds and the int division drops the fraction, so 15999
        // ms counts as second 15. The position and duration arguments are not used here.
        int second = Math.round(mediaPlayer.getCurrentPosition() / 1000);
        // Example: 15000 of 60000 ms gives 25. A zero duration keeps the last percent.
        int percent = mediaPlayer.getDuration() > 0
                ? Math.round(mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration() * 100)
                : lastPercent;
        // Each loop starts one above the previous mark, so a jump from second 3 to 6 reports 4, 5
        // and 6, and a backward jump reports nothing.
        if (trackingEnabled) {
            for (int s = lastSecond + 1; s <= second; s++) {
                tracker.trackSecond(s);
            }
            for (int p = lastPercent + 1; p <= percent; p++) {
                tracker.trackPercent(p);
            }
        }
        // The marks update even while tracking is off, so turning it back on does not replay what
        // was skipped. After a backward seek, the seconds played again are reported again.
        lastSecond = second;
        lastPercent = percent;
    }

    @Override
    protected void onStateChanged(PlaybackState state, PlaybackState newState) {
        super.onStateChanged(state, newState);
        if (trackingEnabled) {
            // Leaving READY for PLAYING sends impression and then start; PAUSED to PLAYING is
            // reported separately as resume.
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
            // Any move into ERROR is reported, whatever state it came from.
            if (newState == PlaybackState.ERROR) {
                tracker.track(TrackingEvent.error);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // complete is sent before the base class handles completion.
        if (trackingEnabled) {
            tracker.track(TrackingEvent.complete);
        }
        super.onCompletion(mp);
    }
}
