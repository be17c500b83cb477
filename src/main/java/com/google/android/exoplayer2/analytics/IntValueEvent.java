/*
 * Carries an event time and one int value, and hands both with each listener given to invoke to
 * DefaultAnalyticsCollector.L.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class IntValueEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int value;

    public IntValueEvent(AnalyticsListener.EventTime eventTime, int i) {
        this.eventTime = eventTime;
        // The int is copied at construction, so a later change to the caller's variable never
        // reaches listeners.
        this.value = i;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.L(this.eventTime, this.value, (AnalyticsListener) obj);
    }
}
