// Stand-in for the video-quality SDK's playback timer (vigo.sdk.PlaybackTimer; the SDK's core is not
// in the tree): pausing and resuming it counts nothing. Nothing is sent anywhere.
package vigo.sdk;

public class PlaybackTimer {
    public void pause() {
    }

    public void resume() {
    }
}
