/*
 * Sender that never transmits. It reports no network, and a direct send immediately reports
 * failure (0) to its listeners, so queued events stay in the database.
 */
package app.analytics;

import events.EventListener;

public class OfflineEventSender extends EventSender {

    @Override
    public void addListener(EventListener eventListener) {
        listeners.add(eventListener);
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void send(String payload) {
        notifyResult(0);
    }

    public void notifyResult(int result) {
        for (EventListener listener : listeners) {
            listener.onResult(result);
        }
    }
}
