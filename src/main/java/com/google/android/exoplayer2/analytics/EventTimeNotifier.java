/*
 * Holds one event time and, for each listener handed to invoke, forwards that time with the
 * listener to DefaultAnalyticsCollector.m0.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeNotifier implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public EventTimeNotifier(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The cast requires the listener to be an AnalyticsListener, or it throws
        // ClassCastException.
        DefaultAnalyticsCollector.m0(this.eventTime, (AnalyticsListener) obj);
    }
}
