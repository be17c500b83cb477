/*
 * Shared contract for the audio and video players: a playback state enum, three single-method
 * listener interfaces, and controls for playback, volume and release.
 */
package fenvelia.player;

public interface PlayerContract {
    /**
     * Both base players start with a null state and pass through PREPARE and READY before PLAYING.
     */
    public enum PlaybackState {
        PREPARE,
        READY,
        STOPPED,
        PLAYING,
        PAUSED,
        BUFFERING,
        ERROR,
    }

    public interface PlayerListener {
        public void onStateChanged(final PlaybackState state);
    }

    public interface ErrorListener {
        public void onComplete();
    }

    public interface CompletionListener {
        public void onProgress(int position, int duration);
    }

    public PlaybackState getState();

    public void setVolume(float value);

    public void setMuted(boolean status);

    public void stop();

    public void rewind();

    public void pause();

    public void resume();

    public int getPosition();

    public int getDuration();

    public void dispose();
}
