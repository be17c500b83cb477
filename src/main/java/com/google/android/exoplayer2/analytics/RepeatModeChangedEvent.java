/*
 * Holds an event time and an int repeat mode, and forwards both with each listener given to invoke
 * to DefaultAnalyticsCollector.T.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class RepeatModeChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int repeatMode;

    public RepeatModeChangedEvent(AnalyticsListener.EventTime eventTime, int i) {
        this.eventTime = eventTime;
        // No range check is made here, so whatever int is passed in reaches T unchanged.
        this.repeatMode = i;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.T(this.eventTime, this.repeatMode, (AnalyticsListener) obj);
    }
}
