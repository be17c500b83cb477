/*
 * Carries one long value captured at construction and passes it to static m_2.a when run.
 */
package app.facebook.bridge;

import com.facebook.m_2;

public final class LongTaskRunnable implements Runnable {
    public final long timestamp;

    public LongTaskRunnable(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        m_2.a(this.timestamp);
    }
}
