package com.solnoto.timer;

/**
 * Told of each tick of the timer (seconds) and of its end.
 */
public interface TimerListener {

    void onTick(int seconds);

    void onFinish();
}
