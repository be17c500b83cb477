// Stand-in for BidMachine's session manager: tracks whether the app's session is running and how
// long it has run in the foreground.
package io.bidmachine;

import android.os.SystemClock;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private long resumedAt = -1;
    private long duration;

    public static SessionManager get() {
        return INSTANCE;
    }

    public synchronized void resume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void pause() {
        if (resumedAt >= 0) {
            duration += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1;
        }
    }

    public synchronized long getSessionDuration() {
        return resumedAt < 0 ? duration : duration + SystemClock.elapsedRealtime() - resumedAt;
    }
}
