// Stand-in for the video-quality SDK's playback statistics (vigo.sdk.PlaybackStats; the SDK's core is
// not in the tree): the stalls of one playback and when it started. Nothing is sent anywhere.
package vigo.sdk;

public class PlaybackStats {
    public final int bufferingCount;
    public final long bufferingMs;
    public final long sessionStartTime;

    public PlaybackStats(int bufferingCount, long bufferingMs) {
        this(bufferingCount, bufferingMs, 0L);
    }

    public PlaybackStats(int bufferingCount, long bufferingMs, long sessionStartTime) {
        this.bufferingCount = bufferingCount;
        this.bufferingMs = bufferingMs;
        this.sessionStartTime = sessionStartTime;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }
}
