/*
 * Holds an event time and a list, and forwards them with each listener passed to invoke to
 * DefaultAnalyticsCollector.h0.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

public final class ListChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final List list;

    public ListChangedEvent(AnalyticsListener.EventTime eventTime, List list) {
        this.eventTime = eventTime;
        // Only the reference is kept, so a change made to the list after construction is seen by
        // every listener notified later.
        this.list = list;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.h0(this.eventTime, this.list, (AnalyticsListener) obj);
    }
}
