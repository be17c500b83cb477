/*
 * Carries only an event time and passes it, with each listener given to invoke, to
 * DefaultAnalyticsCollector.H.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class SessionEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public SessionEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // An argument that is not an AnalyticsListener causes a ClassCastException here.
        DefaultAnalyticsCollector.H(this.eventTime, (AnalyticsListener) obj);
    }
}
