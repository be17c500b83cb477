/*
 * Wraps a single event time, fixed at construction, and passes it with each listener given to
 * invoke to DefaultAnalyticsCollector.B.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeOnlyEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public EventTimeOnlyEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // A listener that is not an AnalyticsListener makes this cast throw.
        DefaultAnalyticsCollector.B(this.eventTime, (AnalyticsListener) obj);
    }
}
