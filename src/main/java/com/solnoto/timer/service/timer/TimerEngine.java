package com.solnoto.timer.service.timer;

/**
 * Counts a duration down in seconds.
 */
public interface TimerEngine {

    boolean isRunning();

    int getElapsed();

    int getDuration();

    void setDuration(int seconds);

    void reset();

    void start();

    void pause();
}
