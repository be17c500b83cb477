package com.solnoto.timer.model;

import timerstate.TimerState;

/**
 * What the timer service last saved for its notification.
 */
public class NotificationData implements TimerState {

    private boolean running;
    private int remaining;
    private int progress;

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getRemainingSeconds() {
        return remaining;
    }
}
