/*
 * Simulates playback without any media: a java.util.Timer moves a millisecond position forward by
 * a fixed period and reports progress until the position reaches the given duration. The
 * constructor starts a thread that reaches initialize through TimerStartTask and startTimer.
 * initialize moves the state to PREPARE and then READY, and calls play if autoPlay is set. play
 * schedules the repeating task, pause and stop cancel it but keep the position, and dispose
 * cancels the whole Timer. Each state change goes through setState, which calls the onStateChanged
 * hook and then the state listener.
 */
package fenvelia.player;

import android.util.Log;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayerBase implements PlayerContract {
    /**
     * Created once in initialize and reused; only the task is replaced between pauses.
     */
    Timer timer;
    TimerTask timerTask;
    private static final String TAG = "Fenvelia." + AudioPlayerBase.class.getSimpleName();
    PlaybackState state;
    private boolean autoPlay;
    private boolean disposed;
    private long period = 500; //in millisecond; interval of checking playback condition
    private long duration; //in millisecond
    private long position;
    // Listeners
    private PlayerListener stateListener;
    private CompletionListener progressListener;
    private ErrorListener completeListener;

    public static void startTimer(AudioPlayerBase player) {
        player.initialize();
    }

    public AudioPlayerBase(
            long duration,
            boolean autoPlay,
            PlayerListener stateListener,
            CompletionListener progressListener,
            ErrorListener completeListener) {
        this.autoPlay = autoPlay;
        this.state = null;
        this.duration = duration;
        this.position = 0;
        this.stateListener = stateListener;
        this.progressListener = progressListener;
        this.completeListener = completeListener;


        // Setup runs on another thread, so the constructor can return before the state leaves
        // null.
        Thread initTask = new Thread(
                new TimerStartTask(this)
        );
        initTask.start();
    }

    /**
     * With the default period of 500, a duration of 500 fails and a duration of 3000 passes.
     */
    private boolean isConfigValid() {
        return duration > 0 && period > 0 && period < duration;
    }

    private synchronized void initialize() {
        // dispose can run before the start thread gets here; both methods are synchronized, so
        // this flag keeps a disposed player from being set up later.
        if (disposed) {
            return;
        }
        setState(PlaybackState.PREPARE);
        timer = new Timer();
        setState(PlaybackState.READY);
        if (autoPlay) {
            play();
        }
    }

    private void schedulePlayback() {
        if (!isConfigValid()) {
            Log.w(TAG, "duration: " + duration + "; period: " + period);
            setState(PlaybackState.ERROR);
            return;
        }
        // approximate to a mediaPlayer, use a timerTask to trigger a progress update and onTimerFinished
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (position >= duration)
                    onTimerFinished();
                else {
                    position += period;
                    onProgress(getPosition(), getDuration());
                }
            }
        };
        // The first run is immediate, so after a resume the position moves one period at once.
        timer.schedule(timerTask, 0, period);
    }

    private void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }


    @Override
    public PlaybackState getState() {
        return this.state;
    }

    @Override
    public void pause() {
        if (state != PlaybackState.PLAYING) {
            return;
        }
        
        cancelTimer();
        setState(PlaybackState.PAUSED);
    }

    @Override
    public void resume() {
        play();
    }

    @Override
    public void rewind() {
        if (state != PlaybackState.PLAYING && state != PlaybackState.PAUSED) {
            return;
        }
        // Only the counter is reset; a scheduled task keeps running and counts up again from 0.
        position = 0;
    }

    @Override
    public void setMuted(boolean status) {
    }

    @Override
    public void setVolume(float value) {
    }

    @Override
    public void stop() {
        if (state != PlaybackState.PLAYING && state != PlaybackState.PAUSED) {
            return;
        }
        // The position is kept, but play accepts only PAUSED or READY, so a stopped player does
        // not start again.
        cancelTimer();
        setState(PlaybackState.STOPPED);
    }

    @Override
    public int getPosition() {
        return (int) position;
    }

    @Override
    public int getDuration() {
        return (int) duration;
    }

    @Override
    public synchronized void dispose() {
        // Listeners are dropped before stop, so the STOPPED change is not reported.
        disposed = true;
        this.stateListener = null;
        this.progressListener = null;
        this.completeListener = null;

        stop();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected void setState(PlaybackState state) {
        Objects.toString(state);

        if (this.state == state) {
            return;
        }

        // The hook sees the previous state, because the field is assigned only after the hook
        // runs.
        onStateChanged(this.state, state);

        this.state = state;

        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    protected void onStateChanged(PlaybackState oldState, PlaybackState newState) {
    }

    public void onTimerFinished() {
        // The task is cancelled first, so no later tick reports progress after STOPPED.
        cancelTimer();
        complete();
    }

    protected void onProgress(int position, int duration) {
        if (progressListener != null) {
            progressListener.onProgress(position, duration);
        }
    }

    public void complete() {
        setState(PlaybackState.STOPPED);

        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    public synchronized void play() {
        Objects.toString(state);
        if (state != PlaybackState.PAUSED && state != PlaybackState.READY) {
            return;
        }
        schedulePlayback();
        setState(PlaybackState.PLAYING);
    }

}
