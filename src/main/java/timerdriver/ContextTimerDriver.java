package timerdriver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.service.binding.ServiceCallback;
import media.timer.TimerIntents;
import timerevents.TimerListener;

/**
 * The sleep timer in the app's process: ticks once a second on the main thread and, when the chosen time has run
 * out, sends the timer-complete broadcast, on which the music service pauses playback (com.app.services.TimerReceiver).
 */
public class ContextTimerDriver implements TimerDriver {

    private static final int TICK_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    @Nullable private TimerListener listener;
    @Nullable private ServiceCallback callback;
    private int duration;
    private int maxTime;
    /** Milliseconds run before the current start. */
    private int elapsedBefore;
    private long startedAt;
    private boolean running;
    private boolean stopped = true;

    public ContextTimerDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setDuration(int ms) {
        // lifeCircle is the longest time in seconds the timer may be set to.
        duration = maxTime > 0 ? Math.min(ms, maxTime * 1000) : ms;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getElapsed() {
        return running ? elapsedBefore + (int) (SystemClock.elapsedRealtime() - startedAt) : elapsedBefore;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void start() {
        if (running || duration <= elapsedBefore) {
            return;
        }
        running = true;
        stopped = false;
        startedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, Math.min(TICK_MS, duration - elapsedBefore));
        stateChanged();
    }

    @Override
    public void pause() {
        if (running) {
            elapsedBefore = getElapsed();
            running = false;
            handler.removeCallbacks(tick);
            stateChanged();
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(tick);
        running = false;
        stopped = true;
        elapsedBefore = 0;
        stateChanged();
    }

    @Override
    public void reset() {
        handler.removeCallbacks(tick);
        running = false;
        stopped = true;
        elapsedBefore = 0;
        duration = 0;
    }

    @Override
    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    @Override
    public void setListener(@Nullable TimerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCallback(@Nullable ServiceCallback callback) {
        this.callback = callback;
    }

    private void onTick() {
        int elapsed = getElapsed();
        if (elapsed >= duration) {
            finish();
            return;
        }
        if (listener != null) {
            listener.onTick(elapsed);
        }
        handler.postDelayed(tick, Math.min(TICK_MS, duration - elapsed));
    }

    /** The chosen time has run out: playback stops. */
    private void finish() {
        stop();
        context.sendBroadcast(TimerIntents.createTimerIntent().setPackage(context.getPackageName()));
        if (callback != null) {
            callback.onResult();
        }
    }

    private void stateChanged() {
        if (listener != null) {
            listener.onStateChanged();
        }
    }
}
