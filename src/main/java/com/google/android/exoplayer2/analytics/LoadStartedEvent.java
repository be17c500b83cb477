/*
 * Bundles an event time with the LoadEventInfo and MediaLoadData of a load. For each listener
 * given to invoke, it passes the three stored values and that listener to
 * DefaultAnalyticsCollector.r.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadStartedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public LoadStartedEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The three stored values go first, in field order, and the cast listener goes last.
        DefaultAnalyticsCollector.r(this.eventTime, this.loadEventInfo, this.mediaLoadData, (AnalyticsListener) obj);
    }
}
