/*
 * Runnable that pauses the session through ActivityTracker.LifecycleCallbacks.pauseSession each
 * time it runs.
 */
package io.bidmachine;

public final class PauseSessionRunnable implements Runnable {

    @Override
    public final void run() {
        ActivityTracker.LifecycleCallbacks.pauseSession();
    }
}
