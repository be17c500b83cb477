/*
 * Captures an xe_2 and a delay in milliseconds and passes both to static xe_2.a when run; the long
 * is handed on unchanged.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.xe_2;

public final class TimerDelayRunnable implements Runnable {
    public final xe_2 timer;
    public final long delayMillis;

    public TimerDelayRunnable(xe_2 timer, long delayMillis) {
        this.timer = timer;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        xe_2.a(this.timer, this.delayMillis);
    }
}
