/*
 * Runnable that resumes the session through ActivityTracker.LifecycleCallbacks.resumeSession each
 * time it runs.
 */
package io.bidmachine;

public final class ResumeSessionRunnable implements Runnable {

    @Override
    public final void run() {
        ActivityTracker.LifecycleCallbacks.resumeSession();
    }
}
