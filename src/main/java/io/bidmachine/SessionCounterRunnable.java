/*
 * Runnable that passes the stored adapter to TrackArrayAdapter.updateSessionCounter each time it
 * runs.
 */
package io.bidmachine;

public final class SessionCounterRunnable implements Runnable {

    public final TrackArrayAdapter owner;

    public SessionCounterRunnable(TrackArrayAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TrackArrayAdapter.updateSessionCounter(owner);
    }
}
