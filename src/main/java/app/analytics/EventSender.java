/*
 * Base class for event transports. Subclasses send a payload, report whether the network is
 * available, and keep result listeners in the shared list.
 */
package app.analytics;

import android.content.Context;

import events.EventListener;
import events.EventSink;

import java.util.ArrayList;

public abstract class EventSender implements EventSink {
    protected Context context;
    protected final ArrayList<EventListener> listeners = new ArrayList<>();

    public abstract void send(String payload);

    public abstract boolean isNetworkAvailable();

    /**
     * Senders that read the context need this call before isNetworkAvailable.
     */
    public void attach(Context context) {
        this.context = context;
    }
}
