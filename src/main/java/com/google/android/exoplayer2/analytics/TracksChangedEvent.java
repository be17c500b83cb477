/*
 * Stores an event time and a Tracks value, and forwards both with each listener given to invoke to
 * DefaultAnalyticsCollector.R.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TracksChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Tracks tracks;

    public TracksChangedEvent(AnalyticsListener.EventTime eventTime, Tracks tracks) {
        this.eventTime = eventTime;
        // The same Tracks reference is shared by all listeners notified through this instance.
        this.tracks = tracks;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.R(this.eventTime, this.tracks, (AnalyticsListener) obj);
    }
}
