package com.solnoto.timer.service.timer;

import android.os.Handler;
import android.os.Looper;

import com.solnoto.timer.TimerListener;

/**
 * Ticks once a second on the main thread, telling the listener the seconds left, and tells it of the end.
 */
public class SimpleTimer implements TimerEngine {

    private final TimerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed++;
            if (elapsed >= duration) {
                listener.onFinish();
            } else {
                listener.onTick(duration - elapsed);
                handler.postDelayed(this, 1000);
            }
        }
    };
    private int duration;
    private int elapsed;
    private boolean running;

    public SimpleTimer(TimerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getElapsed() {
        return elapsed;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void setDuration(int seconds) {
        duration = seconds;
    }

    @Override
    public void reset() {
        elapsed = 0;
    }

    @Override
    public void start() {
        running = true;
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
